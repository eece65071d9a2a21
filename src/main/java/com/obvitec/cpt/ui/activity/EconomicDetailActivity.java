/*
 * Shows the details of one economic event passed in through start. The entity travels as a
 * Parcelable extra. initData copies its title, time, importance, values and description into the
 * views that initView has already bound. The importance badge's text colour, fill and stroke are
 * all taken from the entity.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.EconomiceventEntity;
import com.obvitec.cpt.util.FormatUtil;

public class EconomicDetailActivity extends AppActivity{

    private static final String INTENT_KEY_ENCONICIEVENT_ENTITY = "economiceventEntity";
    private TitleBar mTitleBar;

    private TextView mTitle;

    private ShapeTextView mImportance;

    private TextView mEventTime;

    private TextView mPreValue;

    private TextView mTargetValue;

    private TextView mReleaseValue;

    private TextView mContent;

    private EconomiceventEntity mEconomiceventEntity;

    private TextView mContentTitle;

    /**
     * The entity is stored under INTENT_KEY_ENCONICIEVENT_ENTITY, which is the key initData reads
     * it back from.
     */
    public static void start(Context context, EconomiceventEntity economiceventEntit) {
        Intent intent = new Intent(context, EconomicDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_ENCONICIEVENT_ENTITY, economiceventEntit);
        context.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_economic_detail;
    }

    @Override
    public void initData() {
        // Requires the extra set by start, because a missing entity would fail on the next line.
        mEconomiceventEntity = getIntent().getParcelableExtra(INTENT_KEY_ENCONICIEVENT_ENTITY);
        mTitle.setText(mEconomiceventEntity.getEventTitle());

        mImportance.setText(mEconomiceventEntity.getImportanceText());


        // A null event time shows empty text. Otherwise the time is formatted as, for example,
        // 2021-03-05 14:30:00 and passed through FormatUtil.wrapLtr.
        mEventTime.setText(mEconomiceventEntity.getEventDateTime() == null ? "" : FormatUtil.wrapLtr(mEconomiceventEntity.getEventDateTime().toString("yyyy-MM-dd HH:mm:ss")));

        mImportance.setTextColor(mEconomiceventEntity.getImportanceColor());
        // Restyle the importance badge: solid background colour and stroke colour
        ShapeDrawableBuilder builder = mImportance.getShapeDrawableBuilder();
        builder.setSolidColor(mEconomiceventEntity.getImportanceBackgroundColor());
        // Clears any gradient, so the solid background colour set above is what gets drawn.
        builder.setSolidGradientColors(null);
        builder.setStrokeColor(mEconomiceventEntity.getImportanceColor());
        // Builder changes take effect only once they are applied to the view's background here.
        builder.intoBackground();
        mImportance.setText(mEconomiceventEntity.getImportanceText());

        mPreValue.setText(mEconomiceventEntity.getFormattedPrevious());
        // Concatenating with "" turns the forecast into a String before it is set.
        mTargetValue.setText(mEconomiceventEntity.getFormattedForecast()+"");
        mReleaseValue.setText(mEconomiceventEntity.getFormattedActual());

        mContent.setText(mEconomiceventEntity.getDescription());

        // The description heading is hidden when the description is null or empty, so no empty
        // section is shown.
        mContentTitle.setVisibility(TextUtils.isEmpty(mEconomiceventEntity.getDescription()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitle = findViewById(R.id.title);
        mImportance = findViewById(R.id.importance);
        mEventTime = findViewById(R.id.event_time);
        mPreValue = findViewById(R.id.pre_value);
        mTargetValue = findViewById(R.id.target_value);
        mReleaseValue = findViewById(R.id.release_value);
        mContent = findViewById(R.id.content);
        mContentTitle = findViewById(R.id.content_title);

        // Lets ImmersionBar position the title bar relative to the status bar.
        ImmersionBar.setTitleBar(this, mTitleBar);
    }
}
