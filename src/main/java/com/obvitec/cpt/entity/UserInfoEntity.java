/*
 * Maps a user profile JSON object onto flat fields through Gson @SerializedName keys, with nested
 * holders for an agent agreement, KYC record and a Tc object carrying a status flag and a list of
 * menu entries. Most members just store or return a field. A few methods derive values: a display
 * name, a masked email and phone number, a tag for the data source code, and face-verification
 * provider checks on faceAuthType. Two auth-bit checks delegate to BitUtils on authValue. Face
 * status does not use the parsed field; it goes through a global SPUtils store, so it outlives any
 * one instance. No call order is needed beyond filling the object first.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.util.BitUtils;

import java.util.List;

import text.StringConcatenator;

/**
 * Gson fills instances from JSON; nothing here checks values, so every field holds whatever the
 * server sent or its Java default. Setters assign without conversion, and plain getters return the
 * stored reference. Derived getters compute a fresh result on each call and cache nothing, so
 * changing a field through a setter changes their next output.
 */
public class UserInfoEntity {

    /**
     * Compared against faceAuthType by isShuftiProAuth and isSumsubAuth. A faceAuthType of 2, or
     * any value other than 1 or 3, matches neither, so isAnyFaceAuth returns false for it.
     */
    public static final int FACE_AUTH_TYPE_SHUFTIPRO = 1;
    public static final int FACE_AUTH_TYPE_SUMSUB = 3;

    /**
     * Each annotation string fixes the JSON key, so renaming the Java field keeps parsing intact,
     * while editing the string silently stops that field from being filled (Gson ignores unknown
     * keys and leaves the field at its default).
     */
    @SerializedName("address")
    private String address;
    /**
     * This top-level status is parsed separately from the field of the same key inside
     * UserAgentAgreement; no code here keeps the two in step, so they can differ.
     */
    @SerializedName("agentAgreementStatus")
    private Integer agentAgreementStatus;
    @SerializedName("agentUserId")
    private Integer agentUserId;
    /**
     * The allow* flags are Boolean wrappers, so a key missing from the JSON leaves them null.
     * Auto-unboxing a getter result, as in if (getAllowTrade()), then throws NullPointerException;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("allowCommission")
    private Boolean allowCommission;
    @SerializedName("allowCommissionIn")
    private Boolean allowCommissionIn;
    @SerializedName("allowCommissionOut")
    private Boolean allowCommissionOut;
    @SerializedName("allowDeposit")
    private Boolean allowDeposit;
    @SerializedName("allowLogin")
    private Boolean allowLogin;
    @SerializedName("allowMtLogin")
    private Boolean allowMtLogin;
    @SerializedName("allowOpenAccount")
    private Boolean allowOpenAccount;
    @SerializedName("allowOpenAgent")
    private Boolean allowOpenAgent;
    @SerializedName("allowOpenSubAgent")
    private Boolean allowOpenSubAgent;
    @SerializedName("allowSetSubCommission")
    private Boolean allowSetSubCommission;
    @SerializedName("allowTrade")
    private Boolean allowTrade;
    @SerializedName("allowTransfer")
    private Boolean allowTransfer;
    @SerializedName("allowTransferFrom")
    private Boolean allowTransferFrom;
    @SerializedName("allowTransferTo")
    private Boolean allowTransferTo;
    @SerializedName("allowWithdraw")
    private Boolean allowWithdraw;
    @SerializedName("apartmentNumber")
    private String apartmentNumber;
    /**
     * Primitive long: an absent or null key leaves 0. Read only by isAuthBit1Set and
     * isAuthBit2Set, which pass it to BitUtils.
     */
    @SerializedName("authValue")
    private long authValue;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("blackStatus")
    private Boolean blackStatus;
    @SerializedName("businessType")
    private String businessType;
    /**
     * Read by getMaskedCell, which masks the middle and keeps the ends; the raw number stays
     * available through getCell.
     */
    @SerializedName("cell")
    private String cell;
    /**
     * Primitive int, so an absent key and an explicit 0 both read back as 0; code that must tell
     * "not sent" from "zero" cannot do so with this field. The same holds for emailStatus,
     * gaStatus, paymentStatus and videoReviewStatus.
     */
    @SerializedName("cellStatus")
    private int cellStatus;
    @SerializedName("cellZd")
    private String cellZd;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("countryResidence")
    private String countryResidence;
    @SerializedName("createBy")
    private Integer createBy;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dataSource")
    private Integer dataSource;
    @SerializedName("deposited")
    private Boolean deposited;
    @SerializedName("displayPassword")
    private String displayPassword;
    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    @SerializedName("dynamicField")
    private String dynamicField;
    @SerializedName("email")
    private String email;
    @SerializedName("emailStatus")
    private int emailStatus;
    /**
     * Wrapper type: null when absent, and the provider checks below test for null before
     * comparing.
     */
    @SerializedName("faceAuthType")
    private Integer faceAuthType;
    @SerializedName("faceStatus")
    private int faceStatus;
    @SerializedName("firstDepositTime")
    private String firstDepositTime;
    /**
     * firstName and lastName are used by getDisplayName only when userName is empty; middleName is
     * never part of that result.
     */
    @SerializedName("firstName")
    private String firstName;
    /**
     * gaBind is a boolean and gaStatus an int, parsed independently; no method here combines them.
     */
    @SerializedName("gaBind")
    private boolean gaBind;
    @SerializedName("gaStatus")
    private int gaStatus;
    @SerializedName("hasTradeAccount")
    private Boolean hasTradeAccount;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("houseName")
    private String houseName;
    /**
     * Returned by both getId and getUserId; null when the key is absent, so callers doing
     * arithmetic or unboxing must check first.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("idCardBirthDay")
    private String idCardBirthDay;
    @SerializedName("inviterCode")
    private String inviterCode;
    @SerializedName("isOnline")
    private Integer isOnline;
    /**
     * The field keeps the "is" prefix; its accessors are isVideoReview() and setVideoReview(), and
     * the JSON key stays "isVideoReview" because of the annotation.
     */
    @SerializedName("isVideoReview")
    private boolean isVideoReview;
    /**
     * Nested object; null when the key is absent or null, so getKyc().getX() chains need a null
     * check.
     */
    @SerializedName("kyc")
    private Kyc kyc;
    /**
     * kycLevel is a String and kycStatus an Integer; they come from separate keys and are not
     * related by any code here.
     */
    @SerializedName("kycLevel")
    private String kycLevel;
    @SerializedName("kycStatus")
    private Integer kycStatus;
    @SerializedName("lastLoginIp")
    private String lastLoginIp;
    @SerializedName("lastLoginTime")
    private String lastLoginTime;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("lastTradeTime")
    private String lastTradeTime;
    @SerializedName("leadStatus")
    private Integer leadStatus;
    @SerializedName("leadType")
    private Integer leadType;
    @SerializedName("license")
    private Integer license;
    @SerializedName("liveNickName")
    private String liveNickName;
    @SerializedName("loginClientType")
    private Integer loginClientType;
    @SerializedName("loginCount")
    private Integer loginCount;
    @SerializedName("loginType")
    private Integer loginType;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("modifyBy")
    private Integer modifyBy;
    @SerializedName("modifyPasswordWithin24H")
    private Boolean modifyPasswordWithin24H;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("nation")
    private String nation;
    @SerializedName("nationName")
    private String nationName;
    @SerializedName("password")
    private String password;
    @SerializedName("paymentBind")
    private boolean paymentBind;
    @SerializedName("paymentStatus")
    private int paymentStatus;
    @SerializedName("province")
    private String province;
    @SerializedName("regClientType")
    private Integer regClientType;
    @SerializedName("regIp")
    private String regIp;
    @SerializedName("regSource")
    private Integer regSource;
    @SerializedName("regStatus")
    private Integer regStatus;
    @SerializedName("regTime")
    private String regTime;
    @SerializedName("regType")
    private Integer regType;
    @SerializedName("regUrl")
    private String regUrl;
    @SerializedName("salesUserId")
    private Integer salesUserId;
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("showHeadImg")
    private String showHeadImg;
    @SerializedName("streetName")
    private String streetName;
    @SerializedName("subTransfer")
    private Boolean subTransfer;
    @SerializedName("subTransferSuper")
    private Boolean subTransferSuper;
    @SerializedName("surePolitics")
    private Boolean surePolitics;
    @SerializedName("sureUSA")
    private Boolean sureUSA;
    @SerializedName("suspicious")
    private Boolean suspicious;
    @SerializedName("swapFree")
    private Boolean swapFree;
    @SerializedName("swapFreeStatus")
    private Integer swapFreeStatus;
    @SerializedName("tax")
    private String tax;
    /**
     * Nested Tc object; null when absent, in which case there is no menu list to read.
     */
    @SerializedName("tc")
    private Tc tc;
    @SerializedName("title")
    private String title;
    @SerializedName("totalDeposit")
    private Integer totalDeposit;
    @SerializedName("traded")
    private Boolean traded;
    @SerializedName("tradingGuideClosed")
    private Boolean tradingGuideClosed;
    @SerializedName("updatePwd")
    private Boolean updatePwd;
    @SerializedName("useCurrency")
    private String useCurrency;
    /**
     * Nested agreement record, parsed into its own object; null when absent.
     */
    @SerializedName("userAgentAgreement")
    private UserAgentAgreement userAgentAgreement;
    @SerializedName("userLanguage")
    private String userLanguage;
    @SerializedName("userLevel")
    private String userLevel;
    /**
     * First choice in getDisplayName; any non-empty value wins over first and last names.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("userType")
    private Integer userType;
    /**
     * An int status kept apart from the isVideoReview boolean; nothing here derives one from the
     * other.
     */
    @SerializedName("videoReviewStatus")
    private int videoReviewStatus;
    @SerializedName("walletDel")
    private Boolean walletDel;
    @SerializedName("whitelist")
    private Boolean whitelist;
    @SerializedName("zipcode")
    private String zipcode;

    /**
     * Returns the primitive as parsed, 0 when the key was missing.
     */
    public int getCellStatus() {
        return cellStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setAllowOpenSubAgent(Boolean allowOpenSubAgent) {
        this.allowOpenSubAgent = allowOpenSubAgent;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public String getCellZd() {
        return cellZd;
    }

    public String getProvince() {
        return province;
    }

    public void setAllowSetSubCommission(Boolean allowSetSubCommission) {
        this.allowSetSubCommission = allowSetSubCommission;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getCity() {
        return city;
    }

    public Integer getRegClientType() {
        return regClientType;
    }

    public void setAllowTrade(Boolean allowTrade) {
        this.allowTrade = allowTrade;
    }

    public void setModifyBy(Integer modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getCountry() {
        return country;
    }

    public String getRegIp() {
        return regIp;
    }

    public void setAllowTransfer(Boolean allowTransfer) {
        this.allowTransfer = allowTransfer;
    }

    public void setModifyPasswordWithin24H(Boolean modifyPasswordWithin24H) {
        this.modifyPasswordWithin24H = modifyPasswordWithin24H;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getRegSource() {
        return regSource;
    }

    public void setAllowTransferFrom(Boolean allowTransferFrom) {
        this.allowTransferFrom = allowTransferFrom;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCountryResidence() {
        return countryResidence;
    }

    public Integer getRegStatus() {
        return regStatus;
    }

    public void setAllowTransferTo(Boolean allowTransferTo) {
        this.allowTransferTo = allowTransferTo;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setAllowWithdraw(Boolean allowWithdraw) {
        this.allowWithdraw = allowWithdraw;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getRegType() {
        return regType;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getDataSource() {
        return dataSource;
    }

    public String getRegUrl() {
        return regUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPaymentBind(boolean paymentBind) {
        this.paymentBind = paymentBind;
    }

    /**
     * The null check must come first: switching on a null Integer unboxes it and throws
     * NullPointerException.
     */
    public String getDataSourceTag() {
        if(dataSource == null){
            return "";
        }
        //数据源(1:cpta, 2:cpti)
        switch (dataSource) {
            case 1:
                return "cpta";
            case 2:
                return "cpti";
        }
        // Any code not listed, such as 0 or 3, falls out of the switch and gets the same empty
        // string as null, so callers cannot tell "unknown" from "absent".
        return "";
    }

    public Integer getSalesUserId() {
        return salesUserId;
    }

    public void setBlackStatus(Boolean blackStatus) {
        this.blackStatus = blackStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Boolean getDeposited() {
        return deposited;
    }

    public Integer getSex() {
        return sex;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Returns userName when it is non-null and non-empty; TextUtils.isEmpty treats null and ""
     * alike. Otherwise it builds "first last" only when both parts are present. Example: userName
     * null, firstName "Ann", lastName "Lee" gives "Ann Lee".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        }
        // Both names are required: firstName "Ann" with lastName null or "" returns "", not "Ann".
        if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(firstName)) {
            return "";
        }
        // Joined with one space and no trimming, so firstName "Ann " yields "Ann  Lee" with two
        // spaces.
        return firstName + " " + lastName;
    }

    public String getShowHeadImg() {
        return showHeadImg;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setRegClientType(Integer regClientType) {
        this.regClientType = regClientType;
    }

    public String getDisplayPassword() {
        return displayPassword;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setCellStatus(int cellStatus) {
        this.cellStatus = cellStatus;
    }

    public void setRegIp(String regIp) {
        this.regIp = regIp;
    }

    public String getDynamicField() {
        return dynamicField;
    }

    public Boolean getSubTransfer() {
        return subTransfer;
    }

    public void setCellZd(String cellZd) {
        this.cellZd = cellZd;
    }

    public void setRegSource(Integer regSource) {
        this.regSource = regSource;
    }

    /**
     * Raw address; getMaskedEmail gives the display form.
     */
    public String getEmail() {
        return email;
    }

    public Boolean getSubTransferSuper() {
        return subTransferSuper;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegStatus(Integer regStatus) {
        this.regStatus = regStatus;
    }

    public String getMaskedEmail() {
        if (TextUtils.isEmpty(email)) {
            return "";
        }

        // String.split takes a regex and drops trailing empty strings, so "abc@" splits to
        // ["abc"], has length 1, and the address comes back unmasked.
        String[] strings = email.split("@");
        if (strings.length < 2) {
            return email;
        }

        // Only the pieces before and after the first '@' are used: "a@b@c" splits into three parts
        // and returns "a****@b", dropping "@c".
        String user = strings[0];
        String text = strings[1];
        // An address that starts with '@', such as "@x.com", gives an empty local part; there is
        // no first character to keep, so this branch joins the mask to the domain.
        if (TextUtils.isEmpty(user)) {
            return StringConcatenator.concat("****@", text);
        }

        // The result is a String because the left-to-right + meets the string literal right after
        // charAt(0). Concatenating two chars first would add their numeric values instead.
        return user.charAt(0) + "****@" + text;
    }

    public Boolean getSurePolitics() {
        return surePolitics;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public Boolean getSureUSA() {
        return sureUSA;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setRegType(Integer regType) {
        this.regType = regType;
    }

    public Integer getFaceAuthType() {
        return faceAuthType;
    }

    public Boolean getSuspicious() {
        return suspicious;
    }

    public void setCountryResidence(String countryResidence) {
        this.countryResidence = countryResidence;
    }

    public void setRegUrl(String regUrl) {
        this.regUrl = regUrl;
    }

    // Face status is kept in SharedPreferences, not in the faceStatus field
    public int getFaceStatus() {
        // Reads the key "face_status" from SPUtils' default store and returns 0 when it was never
        // written. Every instance shares this one value, and a faceStatus value parsed from JSON
        // has no effect on it.
        return SPUtils.getInstance().getInt("face_status", 0);
    }

    public Boolean getSwapFree() {
        return swapFree;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public void setSalesUserId(Integer salesUserId) {
        this.salesUserId = salesUserId;
    }

    public String getFirstDepositTime() {
        return firstDepositTime;
    }

    public Integer getSwapFreeStatus() {
        return swapFreeStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getTax() {
        return tax;
    }

    public void setDataSource(Integer dataSource) {
        this.dataSource = dataSource;
    }

    public void setShowHeadImg(String showHeadImg) {
        this.showHeadImg = showHeadImg;
    }

    /**
     * Returns the parsed flag; false also when the key was absent.
     */
    public boolean isGaBind() {
        return gaBind;
    }

    public Tc getTc() {
        return tc;
    }

    public void setDeposited(Boolean deposited) {
        this.deposited = deposited;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public int getGaStatus() {
        return gaStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setDisplayPassword(String displayPassword) {
        this.displayPassword = displayPassword;
    }

    public void setSubTransfer(Boolean subTransfer) {
        this.subTransfer = subTransfer;
    }

    public Boolean getHasTradeAccount() {
        return hasTradeAccount;
    }

    public Integer getTotalDeposit() {
        return totalDeposit;
    }

    public void setDynamicField(String dynamicField) {
        this.dynamicField = dynamicField;
    }

    public void setSubTransferSuper(Boolean subTransferSuper) {
        this.subTransferSuper = subTransferSuper;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Boolean getTraded() {
        return traded;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSurePolitics(Boolean surePolitics) {
        this.surePolitics = surePolitics;
    }

    public String getHouseName() {
        return houseName;
    }

    public Boolean getTradingGuideClosed() {
        return tradingGuideClosed;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setSureUSA(Boolean sureUSA) {
        this.sureUSA = sureUSA;
    }

    /**
     * Passes authValue and the index 2 to BitUtils.checkBitValue; which bit that index names is
     * decided there.
     */
    public boolean isAuthBit2Set() {
        return BitUtils.checkBitValue(authValue, 2);
    }

    public Integer getId() {
        return id;
    }

    /**
     * The same id under the name most screens read it by.
     */
    public Integer getUserId() {
        return id;
    }

    public Boolean getUpdatePwd() {
        return updatePwd;
    }

    public void setFaceAuthType(Integer faceAuthType) {
        this.faceAuthType = faceAuthType;
    }

    public void setSuspicious(Boolean suspicious) {
        this.suspicious = suspicious;
    }

    /**
     * Same check as isAuthBit2Set but with index 1; both read the one authValue, so they can be
     * true together.
     */
    public boolean isAuthBit1Set() {
        return BitUtils.checkBitValue(authValue, 1);
    }

    public String getIdCardBirthDay() {
        return idCardBirthDay;
    }

    public String getUseCurrency() {
        return useCurrency;
    }

    public void setFaceStatus(int faceStatus) {
        // The argument is not stored in the field; it goes to the global "face_status" key. The
        // false flag makes SPUtils apply the write asynchronously instead of committing it
        // synchronously. SharedPreferences updates its in-memory copy at once on apply, so a
        // following getFaceStatus in the same process sees the new value even before the disk
        // write finishes.
        SPUtils.getInstance().put("face_status", faceStatus, false);
    }

    public void setSwapFree(Boolean swapFree) {
        this.swapFree = swapFree;
    }

    public String getAddress() {
        return address;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public UserAgentAgreement getUserAgentAgreement() {
        return userAgentAgreement;
    }

    public void setFirstDepositTime(String firstDepositTime) {
        this.firstDepositTime = firstDepositTime;
    }

    public void setSwapFreeStatus(Integer swapFreeStatus) {
        this.swapFreeStatus = swapFreeStatus;
    }

    public Integer getAgentAgreementStatus() {
        return agentAgreementStatus;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public Integer getAgentUserId() {
        return agentUserId;
    }

    public Kyc getKyc() {
        return kyc;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setGaBind(boolean gaBind) {
        this.gaBind = gaBind;
    }

    public void setTc(Tc tc) {
        this.tc = tc;
    }

    public Boolean getAllowCommission() {
        return allowCommission;
    }

    public String getKycLevel() {
        return kycLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setGaStatus(int gaStatus) {
        this.gaStatus = gaStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getAllowCommissionIn() {
        return allowCommissionIn;
    }

    public Integer getKycStatus() {
        return kycStatus;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setHasTradeAccount(Boolean hasTradeAccount) {
        this.hasTradeAccount = hasTradeAccount;
    }

    public void setTotalDeposit(Integer totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public Boolean getAllowCommissionOut() {
        return allowCommissionOut;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public int getVideoReviewStatus() {
        return videoReviewStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setTraded(Boolean traded) {
        this.traded = traded;
    }

    public Boolean getAllowDeposit() {
        return allowDeposit;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public Boolean getWalletDel() {
        return walletDel;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setTradingGuideClosed(Boolean tradingGuideClosed) {
        this.tradingGuideClosed = tradingGuideClosed;
    }

    public Boolean getAllowLogin() {
        return allowLogin;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getWhitelist() {
        return whitelist;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUpdatePwd(Boolean updatePwd) {
        this.updatePwd = updatePwd;
    }

    public Boolean getAllowMtLogin() {
        return allowMtLogin;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setIdCardBirthDay(String idCardBirthDay) {
        this.idCardBirthDay = idCardBirthDay;
    }

    public void setUseCurrency(String useCurrency) {
        this.useCurrency = useCurrency;
    }

    public Boolean getAllowOpenAccount() {
        return allowOpenAccount;
    }

    public Integer getLeadStatus() {
        return leadStatus;
    }

    /**
     * True when faceAuthType is 3 or 1; null or any other value gives false.
     */
    public boolean isAnyFaceAuth() {
        return isSumsubAuth() || isShuftiProAuth();
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public void setUserAgentAgreement(UserAgentAgreement userAgentAgreement) {
        this.userAgentAgreement = userAgentAgreement;
    }

    public Boolean getAllowOpenAgent() {
        return allowOpenAgent;
    }

    public Integer getLeadType() {
        return leadType;
    }

    /**
     * The null check prevents the unboxing in faceAuthType == 1 from throwing when the key was
     * absent.
     */
    public boolean isShuftiProAuth() {
        return faceAuthType != null && faceAuthType == FACE_AUTH_TYPE_SHUFTIPRO;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public Boolean getAllowOpenSubAgent() {
        return allowOpenSubAgent;
    }

    public Integer getLicense() {
        return license;
    }

    /**
     * Same null-guarded comparison as isShuftiProAuth, against 3.
     */
    public boolean isSumsubAuth() {
        return faceAuthType != null && faceAuthType == FACE_AUTH_TYPE_SUMSUB;
    }

    public void setKyc(Kyc kyc) {
        this.kyc = kyc;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public Boolean getAllowSetSubCommission() {
        return allowSetSubCommission;
    }

    public String getLiveNickName() {
        return liveNickName;
    }

    /**
     * Returns the primitive, false when the key was absent.
     */
    public boolean isVideoReview() {
        return isVideoReview;
    }

    public void setKycLevel(String kycLevel) {
        this.kycLevel = kycLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getAllowTrade() {
        return allowTrade;
    }

    public Integer getLoginClientType() {
        return loginClientType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setKycStatus(Integer kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Boolean getAllowTransfer() {
        return allowTransfer;
    }

    public Integer getLoginCount() {
        return loginCount;
    }

    public void setAgentAgreementStatus(Integer agentAgreementStatus) {
        this.agentAgreementStatus = agentAgreementStatus;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    /**
     * Assigns the "is"-prefixed field, named this way to pair with the isVideoReview() getter.
     */
    public void setVideoReview(boolean videoReview) {
        isVideoReview = videoReview;
    }

    public Boolean getAllowTransferFrom() {
        return allowTransferFrom;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setAgentUserId(Integer agentUserId) {
        this.agentUserId = agentUserId;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setVideoReviewStatus(int videoReviewStatus) {
        this.videoReviewStatus = videoReviewStatus;
    }

    public Boolean getAllowTransferTo() {
        return allowTransferTo;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setAllowCommission(Boolean allowCommission) {
        this.allowCommission = allowCommission;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setWalletDel(Boolean walletDel) {
        this.walletDel = walletDel;
    }

    public Boolean getAllowWithdraw() {
        return allowWithdraw;
    }

    public Integer getModifyBy() {
        return modifyBy;
    }

    public void setAllowCommissionIn(Boolean allowCommissionIn) {
        this.allowCommissionIn = allowCommissionIn;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setWhitelist(Boolean whitelist) {
        this.whitelist = whitelist;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public Boolean getModifyPasswordWithin24H() {
        return modifyPasswordWithin24H;
    }

    public void setAllowCommissionOut(Boolean allowCommissionOut) {
        this.allowCommissionOut = allowCommissionOut;
    }

    public void setLeadStatus(Integer leadStatus) {
        this.leadStatus = leadStatus;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setAllowDeposit(Boolean allowDeposit) {
        this.allowDeposit = allowDeposit;
    }

    public void setLeadType(Integer leadType) {
        this.leadType = leadType;
    }

    public Boolean getBlackStatus() {
        return blackStatus;
    }

    public String getNation() {
        return nation;
    }

    public void setAllowLogin(Boolean allowLogin) {
        this.allowLogin = allowLogin;
    }

    public void setLicense(Integer license) {
        this.license = license;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getNationName() {
        return nationName;
    }

    public void setAllowMtLogin(Boolean allowMtLogin) {
        this.allowMtLogin = allowMtLogin;
    }

    public void setLiveNickName(String liveNickName) {
        this.liveNickName = liveNickName;
    }

    public String getCell() {
        return cell;
    }

    public String getPassword() {
        return password;
    }

    public void setAllowOpenAccount(Boolean allowOpenAccount) {
        this.allowOpenAccount = allowOpenAccount;
    }

    public void setLoginClientType(Integer loginClientType) {
        this.loginClientType = loginClientType;
    }

    /**
     * Keeps the first three and last four characters and puts "****" in between. Example:
     * "13812345678" (11 chars) gives "138****5678". A null or empty number, or one of 4 or fewer
     * characters, gives "".
     */
    public String getMaskedCell() {
        if (!TextUtils.isEmpty(cell)) {
            TextUtils.isEmpty(cellZd);
            // For 5 or 6 characters the kept ends overlap: "12345" gives "123" + "****" + "2345",
            // so every digit still shows.
            if (cell.length() > 4) {
                return cell.substring(0, 3) + "****" + cell.substring(cell.length() - 4);
            }
        }

        return "";
    }

    public boolean isPaymentBind() {
        return paymentBind;
    }

    public void setAllowOpenAgent(Boolean allowOpenAgent) {
        this.allowOpenAgent = allowOpenAgent;
    }

    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    /**
     * Plain holder for the nested agent agreement object, filled by Gson like the outer class;
     * every field has a plain getter and setter with no derived logic.
     */
    public static class UserAgentAgreement {

        @SerializedName("agentAgreementAddress")
        private String agentAgreementAddress;
        /**
         * Parsed independently of the outer agentAgreementStatus of the same key.
         */
        @SerializedName("agentAgreementStatus")
        private Integer agentAgreementStatus;
        @SerializedName("auditIds")
        private String auditIds;
        @SerializedName("auditRemark")
        private String auditRemark;
        @SerializedName("auditStatus")
        private Integer auditStatus;
        @SerializedName("auditUser")
        private String auditUser;
        @SerializedName("cell")
        private String cell;
        @SerializedName("createBy")
        private Integer createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("delFlag")
        private Integer delFlag;
        @SerializedName("email")
        private String email;
        @SerializedName("id")
        private Integer id;
        @SerializedName("modifyBy")
        private Integer modifyBy;
        @SerializedName("modifyTime")
        private String modifyTime;
        @SerializedName("originId")
        private String originId;
        @SerializedName("saleId")
        private Integer saleId;
        /**
         * Kept as a separate string from agentAgreementAddress; nothing here builds one from the
         * other.
         */
        @SerializedName("showAgentAgreementAddress")
        private String showAgentAgreementAddress;
        @SerializedName("signTime")
        private String signTime;
        @SerializedName("staffUserId")
        private Integer staffUserId;
        /**
         * The agreement's own userId, not linked by code to the outer id; the two can differ if
         * the server sends different values.
         */
        @SerializedName("userId")
        private Integer userId;
        @SerializedName("userName")
        private String userName;

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public void setCreateBy(Integer createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setModifyBy(Integer modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }

        public void setSaleId(Integer saleId) {
            this.saleId = saleId;
        }

        public void setShowAgentAgreementAddress(String showAgentAgreementAddress) {
            this.showAgentAgreementAddress = showAgentAgreementAddress;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setStaffUserId(Integer staffUserId) {
            this.staffUserId = staffUserId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * These getters return fields exactly as parsed, null for any key the JSON left out.
         */
        public String getAgentAgreementAddress() {
            return agentAgreementAddress;
        }

        public Integer getAgentAgreementStatus() {
            return agentAgreementStatus;
        }

        public String getAuditIds() {
            return auditIds;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public String getAuditUser() {
            return auditUser;
        }

        public String getCell() {
            return cell;
        }

        public Integer getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public String getEmail() {
            return email;
        }

        public Integer getId() {
            return id;
        }

        public Integer getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOriginId() {
            return originId;
        }

        public Integer getSaleId() {
            return saleId;
        }

        public String getShowAgentAgreementAddress() {
            return showAgentAgreementAddress;
        }

        public String getSignTime() {
            return signTime;
        }

        public Integer getStaffUserId() {
            return staffUserId;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAgentAgreementAddress(String agentAgreementAddress) {
            this.agentAgreementAddress = agentAgreementAddress;
        }

        public void setAgentAgreementStatus(Integer agentAgreementStatus) {
            this.agentAgreementStatus = agentAgreementStatus;
        }

        public void setAuditIds(String auditIds) {
            this.auditIds = auditIds;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }
    }

    /**
     * Plain holder for the nested KYC object; all fields are wrappers or strings, so any key left
     * out reads back as null rather than 0.
     */
    public static class Kyc {

        /**
         * Image fields are stored as the strings the server sends; nothing here fetches, checks or
         * builds them.
         */
        @SerializedName("addressUserIdImgF")
        private String addressUserIdImgF;
        @SerializedName("addressUserIdImgHand")
        private String addressUserIdImgHand;
        @SerializedName("addressUserIdImgZ")
        private String addressUserIdImgZ;
        @SerializedName("agreementAddress")
        private String agreementAddress;
        @SerializedName("auditIds")
        private String auditIds;
        @SerializedName("auditRemark")
        private String auditRemark;
        @SerializedName("auditStatus")
        private Integer auditStatus;
        @SerializedName("auditUser")
        private String auditUser;
        @SerializedName("createBy")
        private Integer createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("customerType")
        private Integer customerType;
        @SerializedName("delFlag")
        private Integer delFlag;
        @SerializedName("id")
        private Integer id;
        @SerializedName("modifyBy")
        private Integer modifyBy;
        @SerializedName("modifyTime")
        private String modifyTime;
        @SerializedName("originId")
        private String originId;
        /**
         * These provider fields are parsed from the KYC object; no code here ties them to the
         * outer faceAuthType.
         */
        @SerializedName("shuftiManualPdf")
        private String shuftiManualPdf;
        @SerializedName("shuftiReference")
        private String shuftiReference;
        /**
         * Integer, unlike the String shuftiStatus; null when absent, so unbox with care.
         */
        @SerializedName("shuftiReview")
        private Integer shuftiReview;
        @SerializedName("shuftiStatus")
        private String shuftiStatus;
        @SerializedName("thirdAuth")
        private String thirdAuth;
        /**
         * Expiry is kept as a raw string; nothing here parses a date from it.
         */
        @SerializedName("userCertificateExpiry")
        private String userCertificateExpiry;
        @SerializedName("userCertificateNo")
        private String userCertificateNo;
        @SerializedName("userCertificateType")
        private Integer userCertificateType;
        @SerializedName("userId")
        private Integer userId;
        @SerializedName("userIdImgF")
        private String userIdImgF;
        @SerializedName("userIdImgHand")
        private String userIdImgHand;
        @SerializedName("userIdImgOther")
        private String userIdImgOther;
        @SerializedName("userIdImgZ")
        private String userIdImgZ;
        @SerializedName("userType")
        private Integer userType;

        /**
         * Like every getter in Kyc, returns the parsed value or null.
         */
        public String getUserIdImgHand() {
            return userIdImgHand;
        }

        public String getUserIdImgOther() {
            return userIdImgOther;
        }

        public String getUserIdImgZ() {
            return userIdImgZ;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setAddressUserIdImgF(String addressUserIdImgF) {
            this.addressUserIdImgF = addressUserIdImgF;
        }

        public void setAddressUserIdImgHand(String addressUserIdImgHand) {
            this.addressUserIdImgHand = addressUserIdImgHand;
        }

        public void setAddressUserIdImgZ(String addressUserIdImgZ) {
            this.addressUserIdImgZ = addressUserIdImgZ;
        }

        public void setAgreementAddress(String agreementAddress) {
            this.agreementAddress = agreementAddress;
        }

        public void setAuditIds(String auditIds) {
            this.auditIds = auditIds;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public void setCreateBy(Integer createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerType(Integer customerType) {
            this.customerType = customerType;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setModifyBy(Integer modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }

        public void setShuftiManualPdf(String shuftiManualPdf) {
            this.shuftiManualPdf = shuftiManualPdf;
        }

        public void setShuftiReference(String shuftiReference) {
            this.shuftiReference = shuftiReference;
        }

        public void setShuftiReview(Integer shuftiReview) {
            this.shuftiReview = shuftiReview;
        }

        public void setShuftiStatus(String shuftiStatus) {
            this.shuftiStatus = shuftiStatus;
        }

        public void setThirdAuth(String thirdAuth) {
            this.thirdAuth = thirdAuth;
        }

        public void setUserCertificateExpiry(String userCertificateExpiry) {
            this.userCertificateExpiry = userCertificateExpiry;
        }

        public String getAddressUserIdImgF() {
            return addressUserIdImgF;
        }

        public void setUserCertificateNo(String userCertificateNo) {
            this.userCertificateNo = userCertificateNo;
        }

        public String getAddressUserIdImgHand() {
            return addressUserIdImgHand;
        }

        public void setUserCertificateType(Integer userCertificateType) {
            this.userCertificateType = userCertificateType;
        }

        public String getAddressUserIdImgZ() {
            return addressUserIdImgZ;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getAgreementAddress() {
            return agreementAddress;
        }

        public void setUserIdImgF(String userIdImgF) {
            this.userIdImgF = userIdImgF;
        }

        public String getAuditIds() {
            return auditIds;
        }

        public void setUserIdImgHand(String userIdImgHand) {
            this.userIdImgHand = userIdImgHand;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setUserIdImgOther(String userIdImgOther) {
            this.userIdImgOther = userIdImgOther;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setUserIdImgZ(String userIdImgZ) {
            this.userIdImgZ = userIdImgZ;
        }

        public String getAuditUser() {
            return auditUser;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

        public Integer getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCustomerType() {
            return customerType;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public Integer getId() {
            return id;
        }

        public Integer getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOriginId() {
            return originId;
        }

        public String getShuftiManualPdf() {
            return shuftiManualPdf;
        }

        public String getShuftiReference() {
            return shuftiReference;
        }

        public Integer getShuftiReview() {
            return shuftiReview;
        }

        public String getShuftiStatus() {
            return shuftiStatus;
        }

        public String getThirdAuth() {
            return thirdAuth;
        }

        public String getUserCertificateExpiry() {
            return userCertificateExpiry;
        }

        public String getUserCertificateNo() {
            return userCertificateNo;
        }

        public Integer getUserCertificateType() {
            return userCertificateType;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getUserIdImgF() {
            return userIdImgF;
        }
    }

    /**
     * Holds a boolean status and a list of Menus entries; nothing here ties the flag to whether
     * the list is empty.
     */
    public static class Tc {

        /**
         * Primitive, so an absent key reads as false.
         */
        @SerializedName("status")
        private boolean status;

        /**
         * Gson builds this as an ArrayList in JSON order; null when the key is absent, so check it
         * before iterating.
         */
        @SerializedName("menus")
        private List<Menus> menus;

        /**
         * Returns the list itself, not a copy, so changes made by a caller are seen by every later
         * reader of this object.
         */
        public List<Menus> getMenus() {
            return menus;
        }

        public boolean isStatus() {
            return status;
        }

        public void setMenus(List<Menus> menus) {
            this.menus = menus;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * One menu entry, pairing a page identifier with a URL string; neither is checked or parsed
     * here.
     */
    public static class Menus {
        @SerializedName("pageId")
        private String pageId;
        @SerializedName("url")
        private String url;

        public String getPageId() {
            return pageId;
        }

        /**
         * The URL string as sent, not checked or parsed; null when the key is absent.
         */
        public String getUrl() {
            return url;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
