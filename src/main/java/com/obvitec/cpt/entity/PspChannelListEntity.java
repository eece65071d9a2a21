/*
 * Decodes a JSON object holding a list of channel records with Gson, and lets each record pass
 * between Android components as a Parcelable. Gson fills fields directly by their @SerializedName
 * keys, so the annotation strings, not the Java field names, must match the payload. The outer
 * wrapper is not Parcelable. ListBean is, and its three nested item types are, and ListBean's
 * parcel form embeds theirs through their CREATOR fields. In every Parcelable here the constructor
 * that takes a Parcel must read values in exactly the order writeToParcel writes them.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level JSON object whose only mapped key is "list". If the payload lacks that key or sends
 * null, the field stays null and getList returns null rather than an empty list, so callers must
 * check before iterating.
 */
public class PspChannelListEntity {

    @SerializedName("list")
    private List<ListBean> list;

    /**
     * Returns the same list instance Gson built, not a copy, so changes made through it are
     * visible to every holder of this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, without copying, so later changes to the caller's list
     * show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One channel record. Its fields are filled either by Gson from JSON or by the Parcel
     * constructor, and neither path goes through the setters. The setters therefore matter only to
     * code that builds or edits a record by hand.
     */
    public static class ListBean implements Parcelable {

        /**
         * Boolean and int fields keep the Java defaults, false and 0, when the JSON omits their
         * key. A missing value therefore cannot be told apart from an explicit false or 0.
         */
        @SerializedName("autoDeposit")
        private boolean autoDeposit;
        /**
         * autoDepositAmount, singleMaxDeposit and singleMinDeposit are kept as text. Comparing an
         * amount against these limits needs the caller to parse them and to handle null or
         * non-numeric text.
         */
        @SerializedName("autoDepositAmount")
        private String autoDepositAmount;
        @SerializedName("channelFlag")
        private String channelFlag;
        @SerializedName("channelImg")
        private String channelImg;
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("paymentTypeName")
        private String paymentTypeName;
        @SerializedName("portalName")
        private String portalName;
        @SerializedName("createBy")
        private int createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("depositCurrency")
        private String depositCurrency;
        /**
         * Nested lists stay null when their key is absent. The parcel code carries that null
         * through a round trip rather than turning it into an empty list.
         */
        @SerializedName("extList")
        private List<ExtList> extList;
        @SerializedName("id")
        private int id;
        @SerializedName("modifyBy")
        private int modifyBy;
        @SerializedName("modifyTime")
        private String modifyTime;
        /**
         * Nothing in this class sorts by orderNum. Records keep the order of the JSON array, which
         * Gson preserves when building the list.
         */
        @SerializedName("orderNum")
        private int orderNum;
        @SerializedName("pspChannelName")
        private String pspChannelName;
        @SerializedName("pspConfigId")
        private int pspConfigId;
        @SerializedName("singleMaxDeposit")
        private String singleMaxDeposit;
        @SerializedName("singleMinDeposit")
        private String singleMinDeposit;
        @SerializedName("status")
        private int status;
        @SerializedName("supportApp")
        private boolean supportApp;
        @SerializedName("withdrawCurrency")
        private String withdrawCurrency;
        @SerializedName("withdrawCurrencyList")
        private List<WithdrawCurrencyList> withdrawCurrencyList;
        @SerializedName("withdrawWay")
        private String withdrawWay;
        @SerializedName("withdrawWayList")
        private List<WithdrawWayList> withdrawWayList;
        @SerializedName("depositOperation")
        private int depositOperation;
        /**
         * The JSON key carries the "is" prefix, so the field name keeps it too. Its accessors are
         * isRequiredBank and setRequiredBank, not isIsRequiredBank.
         */
        @SerializedName("isRequiredBank")
        private boolean isRequiredBank;

        public boolean isRequiredBank() {
            return isRequiredBank;
        }

        public boolean isSupportApp() {
            return supportApp;
        }

        public void setAutoDeposit(boolean autoDeposit) {
            this.autoDeposit = autoDeposit;
        }

        public void setAutoDepositAmount(String autoDepositAmount) {
            this.autoDepositAmount = autoDepositAmount;
        }

        public void setChannelFlag(String channelFlag) {
            this.channelFlag = channelFlag;
        }

        public void setChannelImg(String channelImg) {
            this.channelImg = channelImg;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepositCurrency(String depositCurrency) {
            this.depositCurrency = depositCurrency;
        }

        public void setDepositOperation(int depositOperation) {
            this.depositOperation = depositOperation;
        }

        public void setExtList(List<ExtList> extList) {
            this.extList = extList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyBy(int modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setPaymentTypeName(String paymentTypeName) {
            this.paymentTypeName = paymentTypeName;
        }

        public void setPortalName(String portalName) {
            this.portalName = portalName;
        }

        public void setPspChannelName(String pspChannelName) {
            this.pspChannelName = pspChannelName;
        }

        public void setPspConfigId(int pspConfigId) {
            this.pspConfigId = pspConfigId;
        }

        /**
         * Assigns without "this." because the parameter name differs from the field name. Renaming
         * the parameter to match the field would turn this into a self-assignment.
         */
        public void setRequiredBank(boolean requiredBank) {
            isRequiredBank = requiredBank;
        }

        public void setSingleMaxDeposit(String singleMaxDeposit) {
            this.singleMaxDeposit = singleMaxDeposit;
        }

        public void setSingleMinDeposit(String singleMinDeposit) {
            this.singleMinDeposit = singleMinDeposit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupportApp(boolean supportApp) {
            this.supportApp = supportApp;
        }

        public String getAutoDepositAmount() {
            return autoDepositAmount;
        }

        public void setWithdrawCurrency(String withdrawCurrency) {
            this.withdrawCurrency = withdrawCurrency;
        }

        public String getChannelFlag() {
            return channelFlag;
        }

        public void setWithdrawCurrencyList(List<WithdrawCurrencyList> withdrawCurrencyList) {
            this.withdrawCurrencyList = withdrawCurrencyList;
        }

        public String getChannelImg() {
            return channelImg;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setWithdrawWay(String withdrawWay) {
            this.withdrawWay = withdrawWay;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setWithdrawWayList(List<WithdrawWayList> withdrawWayList) {
            this.withdrawWayList = withdrawWayList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepositCurrency() {
            return depositCurrency;
        }

        public int getDepositOperation() {
            return depositOperation;
        }

        public List<ExtList> getExtList() {
            return extList;
        }

        public int getId() {
            return id;
        }

        public int getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getPortalName() {
            return portalName;
        }

        public String getPspChannelName() {
            return pspChannelName;
        }

        public int getPspConfigId() {
            return pspConfigId;
        }

        public String getSingleMaxDeposit() {
            return singleMaxDeposit;
        }

        public String getSingleMinDeposit() {
            return singleMinDeposit;
        }

        public int getStatus() {
            return status;
        }

        public String getWithdrawCurrency() {
            return withdrawCurrency;
        }

        public List<WithdrawCurrencyList> getWithdrawCurrencyList() {
            return withdrawCurrencyList;
        }

        public String getWithdrawWay() {
            return withdrawWay;
        }

        public List<WithdrawWayList> getWithdrawWayList() {
            return withdrawWayList;
        }

        public boolean isAutoDeposit() {
            return autoDeposit;
        }

        /**
         * Leaves every field at its default. Gson uses a no-argument constructor when one exists,
         * and a record built by hand starts here before its setters are called.
         */
        public ListBean() {
        }

        /**
         * Rebuilds a record from a parcel written by writeToParcel, reading its 27 values in the
         * same sequence. Each read consumes the next slot. If one line here is moved or removed,
         * every later field gets a neighbour's value or the read fails. A new field must be added
         * at the same position in both methods.
         */
        public ListBean(Parcel in) {
            // A boolean travels as one byte, and any nonzero byte reads as true. Example: a
            // written 1 comes back as true and a written 0 as false.
            this.autoDeposit = in.readByte() != 0;
            // readString returns null for a string that was written as null, so absent text stays
            // null rather than becoming an empty string.
            this.autoDepositAmount = in.readString();
            this.channelFlag = in.readString();
            this.channelImg = in.readString();
            this.channelName = in.readString();
            this.paymentTypeName = in.readString();
            this.portalName = in.readString();
            this.createBy = in.readInt();
            this.createTime = in.readString();
            this.depositCurrency = in.readString();
            // createTypedArrayList reads the element count that writeTypedList wrote and calls
            // ExtList.CREATOR for each element. A count of -1, written for a null list, yields
            // null.
            this.extList = in.createTypedArrayList(ExtList.CREATOR);
            this.id = in.readInt();
            this.modifyBy = in.readInt();
            this.modifyTime = in.readString();
            this.orderNum = in.readInt();
            this.pspChannelName = in.readString();
            this.pspConfigId = in.readInt();
            this.singleMaxDeposit = in.readString();
            this.singleMinDeposit = in.readString();
            this.status = in.readInt();
            this.supportApp = in.readByte() != 0;
            this.withdrawCurrency = in.readString();
            this.withdrawCurrencyList = in.createTypedArrayList(WithdrawCurrencyList.CREATOR);
            this.withdrawWay = in.readString();
            this.withdrawWayList = in.createTypedArrayList(WithdrawWayList.CREATOR);
            this.depositOperation = in.readInt();
            this.isRequiredBank = in.readByte() != 0;
        }

        /**
         * Android finds this public static field by the name CREATOR when it unparcels a ListBean,
         * for example from a typed list or a Bundle extra. Renaming it or making it non-public
         * breaks that lookup.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            // Returns an array of the requested size with every slot null. Callers of the
            // Parcelable.Creator contract fill it in afterwards.
            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor, so the parcel needs no special handling
         * flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the fixed order the Parcel constructor reads them. The flags
         * argument is never consulted, so the output is the same whatever flags the caller passes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is encoded with writeByte as 1 for true and 0 for false, matching the
            // "!= 0" test in the constructor.
            dest.writeByte((byte) (this.autoDeposit ? 1 : 0));
            dest.writeString(this.autoDepositAmount);
            dest.writeString(this.channelFlag);
            dest.writeString(this.channelImg);
            dest.writeString(this.channelName);
            dest.writeString(this.paymentTypeName);
            dest.writeString(this.portalName);
            dest.writeInt(this.createBy);
            dest.writeString(this.createTime);
            dest.writeString(this.depositCurrency);
            // writeTypedList writes the list size, or -1 for a null list, then each element
            // through its own writeToParcel. The nested type's constructor must therefore mirror
            // its writer just as this class does.
            dest.writeTypedList(this.extList);
            dest.writeInt(this.id);
            dest.writeInt(this.modifyBy);
            dest.writeString(this.modifyTime);
            dest.writeInt(this.orderNum);
            dest.writeString(this.pspChannelName);
            dest.writeInt(this.pspConfigId);
            dest.writeString(this.singleMaxDeposit);
            dest.writeString(this.singleMinDeposit);
            dest.writeInt(this.status);
            dest.writeByte((byte) (this.supportApp ? 1 : 0));
            dest.writeString(this.withdrawCurrency);
            // Same typed-list encoding as extList. The constructor reads it back with
            // WithdrawCurrencyList.CREATOR at the matching position, after withdrawCurrency and
            // before withdrawWay.
            dest.writeTypedList(this.withdrawCurrencyList);
            dest.writeString(this.withdrawWay);
            dest.writeTypedList(this.withdrawWayList);
            dest.writeInt(this.depositOperation);
            // isRequiredBank is last here and last in the constructor. A field appended after it
            // in both methods leaves the positions of all existing values unchanged.
            dest.writeByte((byte) (this.isRequiredBank ? 1 : 0));
        }


        /**
         * Item of a record's extList, mapped from JSON by its own keys and parceled as 24 values.
         * It declares only the Parcel constructor, so by Java rules it has no no-argument
         * constructor and other code cannot create one with "new ExtList()".
         */
        public static class ExtList implements Parcelable {

            /**
             * amount and actualAmount are ints, so Gson rejects a fractional JSON number for them.
             * fee is a String and keeps whatever text the payload holds.
             */
            @SerializedName("actualAmount")
            private int actualAmount;
            @SerializedName("amount")
            private int amount;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("currency")
            private String currency;
            @SerializedName("fee")
            private String fee;
            @SerializedName("id")
            private int id;
            @SerializedName("modifyTime")
            private String modifyTime;
            @SerializedName("orderNo")
            private String orderNo;
            @SerializedName("outNo")
            private String outNo;
            /**
             * outType, payStatus, pspChannel and timeOut are plain ints whose meanings this class
             * does not define. It only stores them, and each is 0 when its key is absent.
             */
            @SerializedName("outType")
            private int outType;
            @SerializedName("payStatus")
            private int payStatus;
            @SerializedName("payUserId")
            private int payUserId;
            @SerializedName("payUserName")
            private String payUserName;
            @SerializedName("payeeBankName")
            private String payeeBankName;
            @SerializedName("payeeCardId")
            private String payeeCardId;
            @SerializedName("paymentHandleToken")
            private String paymentHandleToken;
            @SerializedName("pspChannel")
            private int pspChannel;
            @SerializedName("pspOrderNo")
            private String pspOrderNo;
            @SerializedName("returnCode")
            private String returnCode;
            @SerializedName("returnMsg")
            private String returnMsg;
            @SerializedName("sysNo")
            private String sysNo;
            @SerializedName("timeOut")
            private int timeOut;
            @SerializedName("url")
            private String url;
            @SerializedName("walletAddress")
            private String walletAddress;

            /**
             * These setters change only this object. A copy already written to a parcel keeps the
             * old values until it is written again.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOutNo(String outNo) {
                this.outNo = outNo;
            }

            public void setOutType(int outType) {
                this.outType = outType;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayUserId(int payUserId) {
                this.payUserId = payUserId;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public void setPayeeBankName(String payeeBankName) {
                this.payeeBankName = payeeBankName;
            }

            public void setPayeeCardId(String payeeCardId) {
                this.payeeCardId = payeeCardId;
            }

            public void setPaymentHandleToken(String paymentHandleToken) {
                this.paymentHandleToken = paymentHandleToken;
            }

            public void setPspChannel(int pspChannel) {
                this.pspChannel = pspChannel;
            }

            public void setPspOrderNo(String pspOrderNo) {
                this.pspOrderNo = pspOrderNo;
            }

            public void setReturnCode(String returnCode) {
                this.returnCode = returnCode;
            }

            public void setReturnMsg(String returnMsg) {
                this.returnMsg = returnMsg;
            }

            public void setSysNo(String sysNo) {
                this.sysNo = sysNo;
            }

            public void setTimeOut(int timeOut) {
                this.timeOut = timeOut;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWalletAddress(String walletAddress) {
                this.walletAddress = walletAddress;
            }

            public int getActualAmount() {
                return actualAmount;
            }

            public int getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurrency() {
                return currency;
            }

            public String getFee() {
                return fee;
            }

            public int getId() {
                return id;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOutNo() {
                return outNo;
            }

            public int getOutType() {
                return outType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public int getPayUserId() {
                return payUserId;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public String getPayeeBankName() {
                return payeeBankName;
            }

            public String getPayeeCardId() {
                return payeeCardId;
            }

            public String getPaymentHandleToken() {
                return paymentHandleToken;
            }

            public int getPspChannel() {
                return pspChannel;
            }

            public String getPspOrderNo() {
                return pspOrderNo;
            }

            public String getReturnCode() {
                return returnCode;
            }

            public String getReturnMsg() {
                return returnMsg;
            }

            public String getSysNo() {
                return sysNo;
            }

            public int getTimeOut() {
                return timeOut;
            }

            public String getUrl() {
                return url;
            }

            public String getWalletAddress() {
                return walletAddress;
            }

            public void setActualAmount(int actualAmount) {
                this.actualAmount = actualAmount;
            }

            /**
             * Reads the 24 values in the order ExtList.writeToParcel writes them. This stream sits
             * inside the ListBean parcel, so a mismatch here also shifts every ListBean field read
             * after extList, starting with id.
             */
            public ExtList(Parcel in) {
                this.actualAmount = in.readInt();
                this.amount = in.readInt();
                this.createTime = in.readString();
                this.currency = in.readString();
                this.fee = in.readString();
                this.id = in.readInt();
                this.modifyTime = in.readString();
                this.orderNo = in.readString();
                this.outNo = in.readString();
                this.outType = in.readInt();
                this.payStatus = in.readInt();
                this.payUserId = in.readInt();
                this.payUserName = in.readString();
                this.payeeBankName = in.readString();
                this.payeeCardId = in.readString();
                this.paymentHandleToken = in.readString();
                this.pspChannel = in.readInt();
                this.pspOrderNo = in.readString();
                this.returnCode = in.readString();
                this.returnMsg = in.readString();
                this.sysNo = in.readString();
                this.timeOut = in.readInt();
                this.url = in.readString();
                this.walletAddress = in.readString();
            }

            /**
             * Passed to createTypedArrayList in ListBean's Parcel constructor, which calls
             * createFromParcel once per non-null element of extList.
             */
            public static final Creator<ExtList> CREATOR = new Creator<ExtList>() {
                @Override
                public ExtList createFromParcel(Parcel in) {
                    return new ExtList(in);
                }

                @Override
                public ExtList[] newArray(int size) {
                    return new ExtList[size];
                }
            };

            /**
             * Returns 0 because none of the 24 fields holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Called by writeTypedList inside ListBean.writeToParcel for each non-null element.
             * Its sequence of int and string writes must stay in step with the constructor above,
             * type for type.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.actualAmount);
                dest.writeInt(this.amount);
                dest.writeString(this.createTime);
                dest.writeString(this.currency);
                dest.writeString(this.fee);
                dest.writeInt(this.id);
                dest.writeString(this.modifyTime);
                dest.writeString(this.orderNo);
                dest.writeString(this.outNo);
                dest.writeInt(this.outType);
                dest.writeInt(this.payStatus);
                dest.writeInt(this.payUserId);
                dest.writeString(this.payUserName);
                dest.writeString(this.payeeBankName);
                dest.writeString(this.payeeCardId);
                dest.writeString(this.paymentHandleToken);
                dest.writeInt(this.pspChannel);
                dest.writeString(this.pspOrderNo);
                dest.writeString(this.returnCode);
                dest.writeString(this.returnMsg);
                dest.writeString(this.sysNo);
                dest.writeInt(this.timeOut);
                dest.writeString(this.url);
                dest.writeString(this.walletAddress);
            }
        }

        /**
         * A name and flag pair from a record's withdrawCurrencyList, parceled as one byte followed
         * by one string.
         */
        public static class WithdrawCurrencyList implements Parcelable {

            @SerializedName("flag")
            private boolean flag;
            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            /**
             * Returns 0 since the two fields are a boolean and a string, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Reads the flag byte before the name to mirror writeToParcel. Example: flag true with
             * a name is written as byte 1 and then the string, and comes back as flag true with
             * the same name.
             */
            public WithdrawCurrencyList(Parcel in) {
                this.flag = in.readByte() != 0;
                this.name = in.readString();
            }

            /**
             * Used by ListBean's Parcel constructor to rebuild withdrawCurrencyList element by
             * element.
             */
            public static final Creator<WithdrawCurrencyList> CREATOR = new Creator<WithdrawCurrencyList>() {
                @Override
                public WithdrawCurrencyList createFromParcel(Parcel in) {
                    return new WithdrawCurrencyList(in);
                }

                @Override
                public WithdrawCurrencyList[] newArray(int size) {
                    return new WithdrawCurrencyList[size];
                }
            };

            /**
             * Byte first, string second. Swapping these without changing the constructor would
             * make readByte consume part of the string's encoding.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (this.flag ? 1 : 0));
                dest.writeString(this.name);
            }
        }

        /**
         * Entry of a record's withdrawWayList. It has the same shape as WithdrawCurrencyList, plus
         * an int id that sits between flag and name in the parcel.
         */
        public static class WithdrawWayList implements Parcelable {

            @SerializedName("flag")
            private boolean flag;
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isFlag() {
                return flag;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Reads flag, id and name in that order. The int id must come between the byte and the
             * string, exactly as writeToParcel places it.
             */
            public WithdrawWayList(Parcel in) {
                this.flag = in.readByte() != 0;
                this.id = in.readInt();
                this.name = in.readString();
            }

            /**
             * Used by ListBean's Parcel constructor to rebuild withdrawWayList, the last list in
             * that parcel.
             */
            public static final Creator<WithdrawWayList> CREATOR = new Creator<WithdrawWayList>() {
                @Override
                public WithdrawWayList createFromParcel(Parcel in) {
                    return new WithdrawWayList(in);
                }

                @Override
                public WithdrawWayList[] newArray(int size) {
                    return new WithdrawWayList[size];
                }
            };

            /**
             * Writes three values: flag as byte 1 or 0, then id, then name. Changing this order
             * without the constructor makes readInt and readString consume each other's slots.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (this.flag ? 1 : 0));
                dest.writeInt(this.id);
                dest.writeString(this.name);
            }
        }
    }
}
