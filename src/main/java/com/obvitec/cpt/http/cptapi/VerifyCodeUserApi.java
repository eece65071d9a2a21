/*
 * Describes one request to send the user a verification code. The caller picks a code from the
 * BUSINESS_TYPE_ constants and, where needed, a channel from the VERIFY_TYPE_ constants, then
 * fills in the four captcha fields and an email or phone as the case needs, and hands the object
 * to the request library. The library sends it to the path returned by getApi. The constants carry
 * HttpIgnore so the library leaves them out of the parameters. getBusinessTypeName is a separate
 * static lookup from a business type code to an English label.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 发送用户的验证码
 */
public final class VerifyCodeUserApi implements IRequestApi {

    /**
     * Business type codes run from 1 to 32 one step at a time and then jump to 37.
     * getBusinessTypeName only has cases for these values, so any other value in businessType gets
     * the Unknown label.
     */
    @HttpIgnore
    public static final int BUSINESS_TYPE_FACEID_ON            = 1;//开启Face ID
    @HttpIgnore
    public static final int BUSINESS_TYPE_FACEID_OFF           = 2;//关闭Face ID
    @HttpIgnore
    public static final int BUSINESS_TYPE_REGISTER             = 3;//注册
    @HttpIgnore
    public static final int BUSINESS_TYPE_LOGIN                = 4;//登录
    @HttpIgnore
    public static final int BUSINESS_TYPE_MODIFY_PWD           = 5;//修改登录密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_CARD_SHOW_INFO       = 6;//显示银行卡信息
    @HttpIgnore
    public static final int BUSINESS_TYPE_ADD_WALLET           = 7;//添加钱包地址
    @HttpIgnore
    public static final int BUSINESS_TYPE_MODIFY_WALLET        = 8;//修改钱包地址
    @HttpIgnore
    public static final int BUSINESS_TYPE_DELETE_WALLET        = 9;//删除钱包地址
    @HttpIgnore
    public static final int BUSINESS_TYPE_ADD_BANK_CARD        = 10;//添加银行卡
    @HttpIgnore
    public static final int BUSINESS_TYPE_MODIFY_BANK_CARD     = 11;//修改银行卡
    @HttpIgnore
    public static final int BUSINESS_TYPE_DELETE_BANK_CARD     = 12;//删除银行卡
    @HttpIgnore
    public static final int BUSINESS_TYPE_WITHDRAWAL           = 13;//提现
    @HttpIgnore
    public static final int BUSINESS_TYPE_TRANSFER             = 14;//划转
    @HttpIgnore
    public static final int BUSINESS_TYPE_REAL_ACCOUNT_CHANGE_PWD = 15;//真实账户的修改密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_DEMO_ACCOUNT_CHANGE_PWD = 16;//模拟账户的修改密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_RESET_PWD            = 17;//忘记密码的重置密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_MODIFY_PAYMENT_PASSWORD = 18;//修改支付密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_PAYMENT_PASSWORD_OPEN = 19;//开启支付密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_PAYMENT_PASSWORD_CLOSE = 20;//关闭支付密码
    @HttpIgnore
    public static final int BUSINESS_TYPE_CELL_VERIFY          = 21;//手机号验证
    @HttpIgnore
    public static final int BUSINESS_TYPE_EMAIL_VERIFY         = 22;//邮箱验证
    @HttpIgnore
    public static final int BUSINESS_TYPE_CELL_OPEN            = 23;//开启手机
    @HttpIgnore
    public static final int BUSINESS_TYPE_CELL_CLOSE           = 24;//关闭手机
    @HttpIgnore
    public static final int BUSINESS_TYPE_EMAIL_OPEN           = 25;//开启邮箱
    @HttpIgnore
    public static final int BUSINESS_TYPE_EMAIL_CLOSE          = 26;//关闭邮箱
    @HttpIgnore
    public static final int BUSINESS_TYPE_ADD_DEFAULT_CELL     = 27;//添加默认手机号
    @HttpIgnore
    public static final int BUSINESS_TYPE_ADD_DEFAULT_EMAIL    = 28;//添加默认邮箱
    @HttpIgnore
    public static final int BUSINESS_TYPE_MODIFY_CELL          = 29;//修改手机号
    @HttpIgnore
    public static final int BUSINESS_TYPE_MODIFY_EMAIL         = 30;//修改邮箱
    @HttpIgnore
    public static final int BUSINESS_TYPE_BIND_GA              = 31;//绑定GA
    @HttpIgnore
    public static final int BUSINESS_TYPE_CLOSE_GA             = 32;//关闭GA
    /**
     * 37 follows 32 directly in this list, so codes 33 to 36 have no constant here and fall to the
     * default branch of getBusinessTypeName.
     */
    @HttpIgnore
    public static final int BUSINESS_TYPE_FORCE_RESET_PWD      = 37;//强制修改密码

    /**
     * {@link #verifyType}
     */
    @HttpIgnore
    public static final int VERIFY_TYPE_EMAIL = 1;//邮箱验证
    /**
     * Email is 1 and phone is 2. verifyType keeps Java's int default 0 when setVerifyType is never
     * called, and 0 matches neither constant.
     */
    @HttpIgnore
    public static final int VERIFY_TYPE_PHONE = 2;//手机号码验证

    public VerifyCodeUserApi() {
    }

    /**
     * 必填:
     * businessType: 业务类型
     * lotNumber,  captchaOutput, passToken,  genTime    //极验4个参数
     * 登录业务必填email和verifyType,  其他业务verifyType 必填
     *
     * 如果业务类型只能是邮箱验证的话不需要传输verifyType,不能都是手机号码验证
     */

    private int verifyType; //验证方式，email=1,cell=2,条件必填
    /**
     * Also 0 until set. No BUSINESS_TYPE_ constant is 0, so an unset request carries a code with
     * no label.
     */
    private int businessType; //业务类型,必填
    /**
     * lotNumber, captchaOutput, passToken and genTime are stored exactly as their setters receive
     * them. Nothing in this class checks, parses or combines them.
     */
    private String lotNumber; //geetest字段
    private String captchaOutput; //geetest字段
    private String passToken; //geetest字段
    private String genTime; //geetest字段
    /**
     * Which of email, cell and cellZd must be filled depends on businessType and verifyType. This
     * class enforces none of those rules itself.
     */
    private String email; //user邮箱,条件必填
    private String cell; //条件必填
    /**
     * Set separately from cell; nothing here pairs the two or checks that both are present.
     */
    private String cellZd; //条件必填


    /**
     * Maps a code to a label with one switch case per constant. For example, 14 returns Transfer,
     * 37 returns Force Reset Password, and 35 reaches the default. Several codes share a label, so
     * a label cannot be turned back into a single code.
     */
    public static String getBusinessTypeName(int businessType) {
        switch (businessType) {
            case BUSINESS_TYPE_FACEID_ON:
                return "Open Face";
            case BUSINESS_TYPE_FACEID_OFF:
                return "Close Face";
            case BUSINESS_TYPE_REGISTER:
                return "Register";
            case BUSINESS_TYPE_LOGIN:
                return "Login";
            case BUSINESS_TYPE_MODIFY_PWD:
                return "Change Password";
            case BUSINESS_TYPE_CARD_SHOW_INFO:
                return "Show Card Info";
            case BUSINESS_TYPE_ADD_WALLET:
                return "Add Wallet";
            case BUSINESS_TYPE_MODIFY_WALLET:
                return "Change Wallet";
            case BUSINESS_TYPE_DELETE_WALLET:
                return "Delete Wallet";
            case BUSINESS_TYPE_ADD_BANK_CARD:
                return "Add Bank Card";
            case BUSINESS_TYPE_MODIFY_BANK_CARD:
                return "Change Bank Card";
            case BUSINESS_TYPE_DELETE_BANK_CARD:
                return "Delete Bank Card";
            case BUSINESS_TYPE_WITHDRAWAL:
                return "Withdrawal";
            case BUSINESS_TYPE_TRANSFER:
                return "Transfer";
            case BUSINESS_TYPE_REAL_ACCOUNT_CHANGE_PWD:
                return "Real Account Change Password";
            case BUSINESS_TYPE_DEMO_ACCOUNT_CHANGE_PWD:
                return "Demo Account Change Password";
            case BUSINESS_TYPE_RESET_PWD:
                return "Reset Password";
            case BUSINESS_TYPE_MODIFY_PAYMENT_PASSWORD:
                return "Change Payment Password";
            case BUSINESS_TYPE_PAYMENT_PASSWORD_OPEN:
                return "Open Payment Password";
            case BUSINESS_TYPE_PAYMENT_PASSWORD_CLOSE:
                return "Close Payment Password";
            // Codes 21, 27 and 29 all yield Change Phone, so the label alone does not tell these
            // three cases apart.
            case BUSINESS_TYPE_CELL_VERIFY:
                return "Change Phone";
            // In the same way, codes 22, 28 and 30 all share the Change Email label.
            case BUSINESS_TYPE_EMAIL_VERIFY:
                return "Change Email";
            case BUSINESS_TYPE_CELL_OPEN:
                return "Open Phone";
            case BUSINESS_TYPE_CELL_CLOSE:
                return "Close Phone";
            case BUSINESS_TYPE_EMAIL_OPEN:
                return "Open Email";
            case BUSINESS_TYPE_EMAIL_CLOSE:
                return "Close Email";
            case BUSINESS_TYPE_ADD_DEFAULT_CELL:
                return "Change Phone";
            case BUSINESS_TYPE_ADD_DEFAULT_EMAIL:
                return "Change Email";
            case BUSINESS_TYPE_MODIFY_CELL:
                return "Change Phone";
            case BUSINESS_TYPE_MODIFY_EMAIL:
                return "Change Email";
            case BUSINESS_TYPE_BIND_GA:
                return "Bind GA";
            case BUSINESS_TYPE_CLOSE_GA:
                return "Close GA";
            case BUSINESS_TYPE_FORCE_RESET_PWD:
                return "Force Reset Password";
            // Reached by every code without a constant, including 0, negatives and 33 to 36.
            default:
                return "Unknown";
        }
    }

    /**
     * Accepts any int without a check, so the caller must pass VERIFY_TYPE_EMAIL or
     * VERIFY_TYPE_PHONE. Returning this lets all the setters be chained in one expression.
     */
    public VerifyCodeUserApi setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    public VerifyCodeUserApi setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public VerifyCodeUserApi setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
        return this;
    }

    public VerifyCodeUserApi setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
        return this;
    }

    public VerifyCodeUserApi setPassToken(String passToken) {
        this.passToken = passToken;
        return this;
    }

    public VerifyCodeUserApi setGenTime(String genTime) {
        this.genTime = genTime;
        return this;
    }

    /**
     * Each contact setter overwrites only its own field. Setting email does not clear cell or
     * cellZd, so one request can carry both kinds if both are set.
     */
    public VerifyCodeUserApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public VerifyCodeUserApi setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public VerifyCodeUserApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    @Override
    public String getApi() {
        // A fixed path with no field value in it, so every business type goes to the same endpoint
        // and is told apart only by the parameters.
        return "user/v2/users/verify-code/send";
    }
}
