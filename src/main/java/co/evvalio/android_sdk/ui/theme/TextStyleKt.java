/*
 * Holds the SDK's Compose text styles: seven shared styles built once in the static block when the
 * class loads and read through getters, plus three functions that build a new style on every call.
 * Every style sets a font size, a weight and a line height in sp, and most of them also fix the
 * text alignment.
 */
package co.evvalio.android_sdk.ui.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

public final class TextStyleKt {
   @NotNull
   private static final TextStyle IOSHeadingL;
   @NotNull
   private static final TextStyle HeadlineSmallSize;
   @NotNull
   private static final TextStyle InterTextStyle;
   @NotNull
   private static final TextStyle InterText;
   @NotNull
   private static final TextStyle IOSHeadingS;
   @NotNull
   private static final TextStyle ButtonTextStyle;
   @NotNull
   private static final TextStyle InterTextTitle;

   /**
    * Like each getter below, returns the one object made in the static block, so every caller gets
    * the same instance.
    */
   @NotNull
   public static final TextStyle getIOSHeadingL() {
      return IOSHeadingL;
   }

   @NotNull
   public static final TextStyle getHeadlineSmallSize() {
      return HeadlineSmallSize;
   }

   @NotNull
   public static final TextStyle getInterTextStyle() {
      return InterTextStyle;
   }

   @NotNull
   public static final TextStyle getInterText() {
      return InterText;
   }

   @NotNull
   public static final TextStyle getIOSHeadingS() {
      return IOSHeadingS;
   }

   @NotNull
   public static final TextStyle getButtonTextStyle() {
      return ButtonTextStyle;
   }

   @NotNull
   public static final TextStyle getInterTextTitle() {
      return InterTextTitle;
   }

   /**
    * Builds a new style on each call: 16 sp, normal weight, left-aligned, on a 24 sp line height.
    */
   @NotNull
   public static final TextStyle InputTextStyle() {
      return new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getLeft_e0LSkKk(), 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16613369, null);
   }

   /**
    * Produces exactly the same values as InputTextStyle, so the placeholder matches the input text
    * in size, weight and line height.
    */
   @NotNull
   public static final TextStyle PlaceholderTextStyle() {
      return new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getLeft_e0LSkKk(), 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16613369, null);
   }

   /**
    * Keeps the input styles' 24 sp line height and left alignment but drops the size to 14 sp and
    * uses bold.
    */
   @NotNull
   public static final TextStyle TitleTextStyle() {
      return new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getLeft_e0LSkKk(), 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16613369, null);
   }

   static {
      // 32 sp semibold on 40 sp lines, left-aligned; unlike the other styles it also passes -1 sp
      // for letter spacing, and it sets no text decoration explicitly.
      IOSHeadingL = new TextStyle(0L, TextUnitKt.getSp(32), FontWeight.Companion.getSemiBold(), null, null, null, null, TextUnitKt.getSp(-1), null, null, null, 0L, TextDecoration.Companion.getNone(), null, null, TextAlign.Companion.getLeft_e0LSkKk(), 0, TextUnitKt.getSp(40), null, null, null, 0, 0, null, 16609145, null);
      // 24 sp normal weight on 32 sp lines; passes 0 in the alignment slot instead of a TextAlign
      // constant, as InterTextTitle does.
      HeadlineSmallSize = new TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16646137, null);
      // 12 sp medium on 16 sp lines; InterText on the next line keeps the same left alignment and
      // no decoration but uses 14 sp normal weight on 24 sp lines.
      InterTextStyle = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getNone(), null, null, TextAlign.Companion.getLeft_e0LSkKk(), 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16609273, null);
      InterText = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getNone(), null, null, TextAlign.Companion.getLeft_e0LSkKk(), 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16609273, null);
      // IOSHeadingS and ButtonTextStyle are the only centered styles here; this one is 20 sp
      // semibold on 28 sp lines.
      IOSHeadingS = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getCenter_e0LSkKk(), 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16613369, null);
      ButtonTextStyle = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getCenter_e0LSkKk(), 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16613369, null);
      // Uses FontWeight W600, the weight Compose also names SemiBold, so it matches IOSHeadingS in
      // weight, 20 sp size and 28 sp line height but sets no alignment constant.
      InterTextTitle = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.getW600(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16646137, null);
   }
}
