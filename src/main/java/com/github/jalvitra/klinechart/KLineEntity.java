/*
 * Holds one chart bar: its prices, its volume and precomputed indicator values, which the chart
 * reads through the IKLine getters and which are filled through setters or public fields. The
 * class is Parcelable. writeToParcel writes a fixed subset of fields in one order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together. Fields outside that subset are never written, so after a parcel round trip they
 * come back as 0 or null.
 */
package com.github.jalvitra.klinechart;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.jalvitra.klinechart.entity.IKLine;

public class KLineEntity implements IKLine, Parcelable {

    /**
     * These three are written last in the parcel, in the order MA5Volume, MA10Volume, PreClose,
     * after the band values, even though they are declared first here.
     */
    public float MA5Volume;
    public float MA10Volume;
    public float PreClose;

    /**
     * ar and br have no getter or setter in this class and are not parceled, so they are reached
     * only as public fields and are lost on a round trip.
     */
    public float ar;
    public float br;

    /**
     * Read through getATR. It is not parceled.
     */
    public float art;

    /**
     * Kept apart from Date: timestamp has only setTimestamp and getTimestamp and is not parceled,
     * while Date is.
     */
    public String timestamp;

    /**
     * Written as an int right after address, so it is the second value in the parcel.
     */
    public int type;

    public String address;

    /**
     * The only private field, reachable only through getIdx and setIdx. It is not parceled and
     * reads back as 0 after a round trip.
     */
    private long idx;
    public String t;
    public String Date;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float Volume;
    public float Ask;
    public float Bid;

    /**
     * None of the EMA fields or the MA120, MA250 and MA500 fields have setters here or are
     * parceled. Callers must assign them directly, and they reset to 0 when the entity is
     * recreated from a parcel.
     */
    public float EMA5Price;
    public float EMA10Price;
    public float EMA20Price;
    public float EMA30Price;
    public float EMA60Price;
    public float EMA120Price;
    public float EMA250Price;
    public float EMA500Price;
    public float MA5Price;
    public float MA10Price;
    public float MA20Price;
    public float MA30Price;
    public float MA60Price;
    public float MA120Price;
    public float MA250Price;
    public float MA500Price;

    /**
     * Declared dif, dea, macd, but parceled as dea, dif, macd. Only the parcel order matters for
     * the round trip.
     */
    public float dif;
    public float dea;
    public float macd;

    /**
     * Parceled in the order k, d, j, r, not in declaration order.
     */
    public float r;
    public float k;
    public float d;
    public float j;

    /**
     * Only rsi is parceled. rsi2 and rsi3 have setters and getters but do not survive a round
     * trip.
     */
    public float rsi;
    public float rsi2;
    public float rsi3;

    /**
     * Parceled as up, mb, dn, which differs from the declaration order here.
     */
    public float mb;
    public float up;
    public float dn;

    /**
     * Returned both by getAma and by getDMA, so the two getters always agree.
     */
    public float ama;

    /**
     * Exposed twice, through getDDD and getDdd, both backed by this one field.
     */
    public float ddd;

    /**
     * These fields and the two signal ints below have no accessors here and are not parceled.
     */
    public float pdi;
    public float mdi;
    public float adx;
    public int dmiSignal;

    public int ma3072Signal;
    public int ma1050Signal;

    /**
     * cci is returned by both getCCI and getCci. Neither cci nor bbi is parceled.
     */
    public float cci;
    public float bbi;

    /**
     * mi, miA, osc and the tr field below are only assigned directly and are not parceled.
     */
    public float mi;
    public float miA;

    public float osc;

    public float tr;

    /**
     * Leaves every float and int at 0 and every String at null until setters or field writes fill
     * them.
     */
    public KLineEntity() {
    }


    /**
     * Implement the CREATOR constant
     */
    public static final Creator<KLineEntity> CREATOR = new Creator<KLineEntity>() {
        // Delegates to the Parcel constructor, which consumes the values in exactly the order
        // writeToParcel produced them.
        @Override
        public KLineEntity createFromParcel(Parcel source) {
            return new KLineEntity(source);
        }

        // Returns an array of the requested size with every slot null, for Parcel to fill when it
        // reads arrays of entities.
        @Override
        public KLineEntity[] newArray(int size) {
            return new KLineEntity[size];
        }
    };


    /**
     * Reads the values positionally, so each read must match the type and slot of the matching
     * write. For example, if writeToParcel gained a float after Close without a read here, Volume
     * would receive that float, Ask would receive Volume, and every later field would shift by
     * one.
     */
    public KLineEntity(Parcel parcel) {
        address = parcel.readString();
        type = parcel.readInt();
        Date = parcel.readString();
        Open = parcel.readFloat();
        High = parcel.readFloat();
        Low = parcel.readFloat();
        Close = parcel.readFloat();
        Volume = parcel.readFloat();
        Ask = parcel.readFloat();
        Bid = parcel.readFloat();
        MA5Price = parcel.readFloat();
        MA10Price = parcel.readFloat();
        MA20Price = parcel.readFloat();
        MA30Price = parcel.readFloat();
        MA60Price = parcel.readFloat();

        // dea is read before dif to mirror writeToParcel, even though the class declares dif
        // first.
        dea = parcel.readFloat();
        dif = parcel.readFloat();
        macd = parcel.readFloat();

        k = parcel.readFloat();
        d = parcel.readFloat();
        j = parcel.readFloat();
        r = parcel.readFloat();

        rsi = parcel.readFloat();

        up = parcel.readFloat();
        mb = parcel.readFloat();
        dn = parcel.readFloat();

        // The volume averages are read here, near the end, rather than where they are declared, so
        // that they line up with their writes.
        MA5Volume = parcel.readFloat();
        MA10Volume = parcel.readFloat();

        // PreClose must stay the last read because it is the last value written.
        PreClose = parcel.readFloat();
    }

    public float getAma() {
        return ama;
    }

    /**
     * Backed by the field named art.
     */
    @Override
    public float getATR() {
        return art;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public float getOpenPrice() {
        return Open;
    }

    @Override
    public float getHighPrice() {
        return High;
    }

    @Override
    public float getLowPrice() {
        return Low;
    }

    @Override
    public float getClosePrice() {
        return Close;
    }

    @Override
    public float getPreClosePrice() {
        return PreClose;
    }

    @Override
    public float getVolume() {
        return Volume;
    }

    @Override
    public float getAskPrice() {
        return Ask;
    }

    @Override
    public float getBidPrice() {
        return Bid;
    }

    @Override
    public float getMA5Price() {
        return MA5Price;
    }

    @Override
    public float getMA10Price() {
        return MA10Price;
    }

    @Override
    public float getMA20Price() {
        return MA20Price;
    }

    @Override
    public float getMA30Price() {
        return MA30Price;
    }

    @Override
    public float getMA60Price() {
        return MA60Price;
    }

    @Override
    public float getMA5Volume() {
        return MA5Volume;
    }

    @Override
    public float getMA10Volume() {
        return MA10Volume;
    }

    @Override
    public float getBBI() {
        return bbi;
    }

    @Override
    public float getCCI() {
        return cci;
    }

    @Override
    public float getDDD() {
        return ddd;
    }

    /**
     * Returns the same field as getAma.
     */
    @Override
    public float getDMA() {
        return ama;
    }

    @Override
    public float getDea() {
        return dea;
    }

    @Override
    public float getDif() {
        return dif;
    }

    @Override
    public float getK() {
        return k;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public float getJ() {
        return j;
    }

    @Override
    public float getR() {
        return r;
    }

    @Override
    public float getRsi() {
        return rsi;
    }

    @Override
    public float getRsi2() {
        return rsi2;
    }

    @Override
    public float getRsi3() {
        return rsi3;
    }

    /**
     * tr has no setter in this class, so it stays 0 unless the field is assigned directly.
     */
    @Override
    public float getTR() {
        return tr;
    }

    @Override
    public float getMI() {
        return mi;
    }

    @Override
    public float getMIA() {
        return miA;
    }

    @Override
    public float getEMA5Price() {
        return EMA5Price;
    }

    @Override
    public float getEMA10Price() {
        return EMA10Price;
    }

    @Override
    public float getEMA20Price() {
        return EMA20Price;
    }

    @Override
    public float getEMA30Price() {
        return EMA30Price;
    }

    @Override
    public float getEMA60Price() {
        return EMA60Price;
    }

    @Override
    public float getEMA120Price() {
        return EMA120Price;
    }

    @Override
    public float getEMA250Price() {
        return EMA250Price;
    }

    @Override
    public float getEMA500Price() {
        return EMA500Price;
    }

    @Override
    public float getMA120Price() {
        return MA120Price;
    }

    @Override
    public float getMA250Price() {
        return MA250Price;
    }

    @Override
    public float getMA500Price() {
        return MA500Price;
    }

    /**
     * Date travels through the parcel, unlike timestamp, which getTimestamp returns.
     */
    public String getDate() {
        return Date;
    }

    @Override
    public float getMacd() {
        return macd;
    }

    @Override
    public float getUp() {
        return up;
    }

    @Override
    public float getMb() {
        return mb;
    }

    @Override
    public float getDn() {
        return dn;
    }

    public float getDdd() {
        return ddd;
    }

    public String getT() {
        return t;
    }

    public long getIdx() {
        return idx;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public float getCci() {
        return cci;
    }

    /**
     * Returns 0 because no value written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOpen(float open) {
        Open = open;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The three band setters pair with getUp, getMb and getDn and are all parceled.
     */
    public void setUp(float value) {
        this.up = value;
    }

    public void setMb(float value) {
        this.mb = value;
    }

    public void setDn(float value) {
        this.dn = value;
    }

    public void setAma(float ama) {
        this.ama = ama;
    }

    public void setDdd(float ddd) {
        this.ddd = ddd;
    }

    public void setCci(float cci) {
        this.cci = cci;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setHigh(float high) {
        High = high;
    }

    public void setClose(float close) {
        Close = close;
    }

    public void setVolume(float volume) {
        Volume = volume;
    }

    public void setLow(float low) {
        this.Low = low;
    }

    public void setAsk(float ask) {
        this.Ask = ask;
    }

    public void setBid(float bid) {
        this.Bid = bid;
    }

    public void setMA5Price(float MA5Price) {
        this.MA5Price = MA5Price;
    }

    public void setMA10Price(float MA10Price) {
        this.MA10Price = MA10Price;
    }

    public void setMA20Price(float MA20Price) {
        this.MA20Price = MA20Price;
    }

    public void setMA30Price(float MA30Price) {
        this.MA30Price = MA30Price;
    }

    public void setMA60Price(float MA60Price) {
        this.MA60Price = MA60Price;
    }

    public void setMA5Volume(float MA5Volume) {
        this.MA5Volume = MA5Volume;
    }

    public void setMA10Volume(float MA10Volume) {
        this.MA10Volume = MA10Volume;
    }

    public void setDea(float dea) {
        this.dea = dea;
    }

    public void setDif(float dif) {
        this.dif = dif;
    }

    public void setMacd(float macd) {
        this.macd = macd;
    }

    public void setR(float r) {
        this.r = r;
    }

    public void setRsi(float rsi) {
        this.rsi = rsi;
    }

    public void setRsi2(float rsi2) {
        this.rsi2 = rsi2;
    }

    public void setRsi3(float rsi3) {
        this.rsi3 = rsi3;
    }

    public void setK(float k) {
        this.k = k;
    }

    public void setD(float d) {
        this.d = d;
    }

    public void setJ(float j) {
        this.j = j;
    }

    public int getType() {
        return type;
    }

    /**
     * PreClose is parceled last and is read back through getPreClosePrice.
     */
    public void setPreClose(float preClose) {
        PreClose = preClose;
    }

    /**
     * idx is the one private field, so this setter is the only way to change it from outside.
     */
    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * The flags argument is ignored. The sequence below is the parcel format the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(address);
        parcel.writeInt(type);
        parcel.writeString(Date);
        parcel.writeFloat(Open);
        parcel.writeFloat(High);
        parcel.writeFloat(Low);
        parcel.writeFloat(Close);
        parcel.writeFloat(Volume);

        // Ask and Bid follow Volume and come before the five parceled MA price fields.
        parcel.writeFloat(Ask);
        parcel.writeFloat(Bid);

        parcel.writeFloat(MA5Price);
        parcel.writeFloat(MA10Price);
        parcel.writeFloat(MA20Price);
        parcel.writeFloat(MA30Price);
        parcel.writeFloat(MA60Price);

        // Written in the order dea, dif, macd to match the reads in the constructor.
        parcel.writeFloat(dea);
        parcel.writeFloat(dif);
        parcel.writeFloat(macd);

        parcel.writeFloat(k);
        parcel.writeFloat(d);
        parcel.writeFloat(j);
        parcel.writeFloat(r);

        parcel.writeFloat(rsi);

        parcel.writeFloat(up);
        parcel.writeFloat(mb);
        parcel.writeFloat(dn);

        parcel.writeFloat(MA5Volume);
        parcel.writeFloat(MA10Volume);

        // PreClose is the final write. Any new field added after it needs a matching read after
        // PreClose in the constructor.
        parcel.writeFloat(PreClose);
    }
}
