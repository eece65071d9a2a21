/*
 * Wraps a mutable Gson JsonObject that holds a verification draft and gives forgiving typed reads
 * and writes on it. Readers turn missing, JSON-null or unparsable values into "", false, null or a
 * default. getCertificateList and getBasicInfo attach an empty container when theirs is absent, so
 * even a read can add keys. Personal fields are written to both the root and its basicInfo object
 * and are read from the root first, with basicInfo as the fallback. buildInitial assembles a fresh
 * draft from country configuration, and toJsonString serializes the same shared root that all
 * these methods edit.
 */
package com.obvitec.cpt.entity;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证草稿数据（JsonObject）的安全读写包装。
 *
 * <p>buildInitial 生成的 certificateList 顺序：
 * 0=身份证 1=护照 2=驾驶证 3=选民卡 4=地址证明。
 */
public final class KycCustomerV2 {

    /** 证件类型（userCertificateType） */
    public static final int TYPE_ID_CARD = 1;
    /**
     * Together with TYPE_ID_CARD, codes 1 to 5 follow the list order used by buildInitial: code n
     * sits at index n - 1 of certificateList.
     */
    public static final int TYPE_PASSPORT = 2;
    public static final int TYPE_DRIVER_LICENSE = 3;
    public static final int TYPE_VOTER_CARD = 4;
    public static final int TYPE_ADDRESS_PROOF = 5;

    /**
     * Held by reference, so every change made through this wrapper shows up in the object the
     * caller passed in, and the reverse.
     */
    private final JsonObject root;

    public KycCustomerV2(JsonObject root) {
        this.root = root;
    }

    /**
     * A null argument becomes a new empty object, so the wrapper never holds a null root and each
     * accessor can dereference it.
     */
    public static KycCustomerV2 fromData(@Nullable JsonObject data) {
        return new KycCustomerV2(data == null ? new JsonObject() : data);
    }

    /** 序列化成 JSON 字符串 */
    public String toJsonString() {
        // Serializes the whole root, including basicInfo, certificateList and any empty containers
        // that earlier reads attached.
        return GsonFactory.getSingletonGson().toJson(root);
    }

    /**
     * Returns the live object, not a copy; buildInitial writes country and the certificate list
     * through it.
     */
    public JsonObject getRoot() {
        return root;
    }

    /**
     * True only while the root has no keys; calling getBasicInfo, getCertificateList or
     * getStringValue on an empty draft adds a key and makes this false.
     */
    public boolean isEmpty() {
        return root.size() == 0;
    }

    // ========== certificateList 证件对象 ==========

    public JsonArray getCertificateList() {
        // When the key is missing or holds a non-array, a new empty array replaces it and is
        // returned, so a caller can append to the result and see the change in the draft.
        JsonElement el = root.get("certificateList");
        if (el != null && el.isJsonArray()) {
            return el.getAsJsonArray();
        }
        JsonArray arr = new JsonArray();
        root.add("certificateList", arr);
        return arr;
    }

    /** 按 userCertificateType 查找对应证件对象，找不到返回 null */
    @Nullable
    public JsonObject findCertificateByType(int type) {
        // Goes through getCertificateList, so searching a draft without a list attaches an empty
        // one; with duplicate codes the first matching entry wins, and entries that are not
        // objects or lack the field are skipped.
        JsonArray list = getCertificateList();
        for (JsonElement el : list) {
            if (!el.isJsonObject()) {
                continue;
            }
            JsonObject item = el.getAsJsonObject();
            JsonElement t = item.get("userCertificateType");
            if (t != null && !t.isJsonNull() && t.getAsInt() == type) {
                return item;
            }
        }
        return null;
    }

    /** 读取证件对象中的布尔字段，缺失或无法解析时为 false */
    public static boolean certBool(JsonObject item, String key) {
        // A null item, missing key or JSON null reads as false, and a conversion that throws is
        // caught and also reads as false.
        if (item == null) {
            return false;
        }
        JsonElement el = item.get(key);
        if (el == null || el.isJsonNull()) {
            return false;
        }
        try {
            return el.getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Numbers and booleans come back in their text form, and a null item, missing key or JSON null
     * all give "".
     */
    public static String certString(JsonObject item, String key) {
        if (item == null) {
            return "";
        }
        JsonElement el = item.get(key);
        return (el == null || el.isJsonNull()) ? "" : el.getAsString();
    }

    // setImageField 写入图片地址及对应的预览对象数组：
    // front→showfront、back→showback、其余→showhand
    public void setImageField(JsonObject item, String angleKey, String imageUri,
            @Nullable ImagePreviewUrlApi.Bean previewBean) {
        // For example, angleKey "front" with uri "a.jpg" sets front="a.jpg" and showfront=[bean];
        // any key other than front or back, such as "hand", maps to showhand.
        if (item == null) {
            return;
        }
        item.addProperty(angleKey, imageUri == null ? "" : imageUri);
        String showKey;
        if ("front".equals(angleKey)) {
            showKey = "showfront";
        } else if ("back".equals(angleKey)) {
            showKey = "showback";
        } else {
            showKey = "showhand";
        }
        // A fresh array replaces the old one each time, so a null bean clears any earlier preview
        // while the image field is still written.
        JsonArray previewArray = new JsonArray();
        if (previewBean != null) {
            previewArray.add(GsonFactory.getSingletonGson().toJsonTree(previewBean));
        }
        item.add(showKey, previewArray);
    }

    /** 取 basicInfo 对象，不存在时创建 */
    public JsonObject getBasicInfo() {
        // Missing or non-object basicInfo is replaced by an attached empty object, so later writes
        // land in the draft.
        JsonElement el = root.get("basicInfo");
        if (el != null && el.isJsonObject()) {
            return el.getAsJsonObject();
        }
        JsonObject obj = new JsonObject();
        root.add("basicInfo", obj);
        return obj;
    }

    /** 写一个字符串字段：根字段和 basicInfo 的同名字段一起写入 */
    public void setStringValue(String key, String value) {
        // A null value is stored as "", so getStringValue cannot tell it from an absent field.
        String v = value == null ? "" : value;
        root.addProperty(key, v);
        getBasicInfo().addProperty(key, v);
    }

    /**
     * Null removes the key from both places instead of storing JSON null, so getIntegerValue then
     * returns null.
     */
    public void setIntegerValue(String key, @Nullable Integer value) {
        if (value == null) {
            root.remove(key);
            getBasicInfo().remove(key);
        } else {
            root.addProperty(key, value);
            getBasicInfo().addProperty(key, value);
        }
    }

    public String getStringValue(String key) {
        // The root wins only when it is non-empty: root name "" and basicInfo name "Ann" give
        // "Ann". Falling back may create basicInfo.
        String rootValue = getRootString(key);
        if (!rootValue.isEmpty()) {
            return rootValue;
        }
        JsonObject basic = getBasicInfo();
        JsonElement el = basic.get(key);
        return (el == null || el.isJsonNull()) ? "" : el.getAsString();
    }

    @Nullable
    public Integer getIntegerValue(String key) {
        // A root value that cannot be read as an int counts as absent, so root "x" with basicInfo
        // 7 gives 7.
        Integer rootValue = getRootInteger(key);
        if (rootValue != null) {
            return rootValue;
        }
        JsonElement el = getBasicInfo().get(key);
        if (el == null || el.isJsonNull()) {
            return null;
        }
        try {
            return el.getAsInt();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getBooleanValue(String key) {
        // Reads the root only, unlike the string and integer readers, which matches
        // setBooleanValue never touching basicInfo.
        JsonElement el = root.get(key);
        if (el == null || el.isJsonNull()) {
            return false;
        }
        try {
            return el.getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    public void setBooleanValue(String key, boolean value) {
        root.addProperty(key, value);
    }

    // ========== 根字段便捷读写 ==========

    public String getRootString(String key) {
        JsonElement el = root.get(key);
        return (el == null || el.isJsonNull()) ? "" : el.getAsString();
    }

    public void setRootString(String key, String value) {
        root.addProperty(key, value == null ? "" : value);
    }

    @Nullable
    public Integer getRootInteger(String key) {
        // Gson also parses numeric strings, so "3" gives 3, while "x" throws inside getAsInt and
        // yields null.
        JsonElement el = root.get(key);
        if (el == null || el.isJsonNull()) {
            return null;
        }
        try {
            return el.getAsInt();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null removes the key rather than storing JSON null, so hasValue then reports false.
     */
    public void setRootInteger(String key, @Nullable Integer value) {
        if (value == null) {
            root.remove(key);
        } else {
            root.addProperty(key, value);
        }
    }

    public int getCurrentStep() {
        // A missing or unparsable step defaults to 1, the step buildInitial stores.
        Integer step = getRootInteger("currentStep");
        return step == null ? 1 : step;
    }

    public void setCurrentStep(int step) {
        root.addProperty("currentStep", step);
    }

    public int getCurrentType() {
        Integer currentType = getRootInteger("currentType");
        return currentType == null ? 1 : currentType;
    }

    public void setCurrentType(int currentType) {
        // The same value goes under two keys, but getCurrentType reads only currentType.
        root.addProperty("currentType", currentType);
        root.addProperty("currentNumberType", currentType);

    }

    public boolean hasValue(String key) {
        // An empty string or false still counts as present; only a missing key or JSON null is
        // absent.
        JsonElement el = root.get(key);
        return el != null && !el.isJsonNull();
    }

    /** allAddress 读取，跳过 null 元素 */
    public List<String> getAllAddress() {
        // Returns a new list each call, empty when allAddress is missing or not an array, so
        // editing it changes nothing until setAllAddress.
        List<String> list = new ArrayList<>();
        JsonElement el = root.get("allAddress");
        if (el != null && el.isJsonArray()) {
            for (JsonElement item : el.getAsJsonArray()) {
                if (item == null || item.isJsonNull()) {
                    continue;
                }
                String v = item.getAsString();
                list.add(v);
            }
        }
        return list;
    }

    public void setAllAddress(List<String> list) {
        // Replaces the whole array; a null list stores an empty one, and a null element becomes
        // JSON null, which getAllAddress skips.
        JsonArray arr = new JsonArray();
        if (list != null) {
            for (String item : list) {
                arr.add(item);
            }
        }
        root.add("allAddress", arr);
    }

    @Nullable
    public JsonObject getUserSurveyList() {
        // Unlike getBasicInfo, this never creates the object.
        JsonElement el = root.get("userSurveyList");
        return (el != null && el.isJsonObject()) ? el.getAsJsonObject() : null;
    }

    // ========== 图片预览解析 ==========

    /** 取指定角度预览数组的第一个元素，无则 null */
    @Nullable
    public ImagePreviewUrlApi.Bean getPreviewImage(JsonObject cert, String side) {
        // Uses the same side-to-key mapping as setImageField, so a bean stored under "back" reads
        // back with side "back"; a parse failure gives null.
        if (cert == null) return null;
        String key;
        if ("front".equals(side)) key = "showfront";
        else if ("back".equals(side)) key = "showback";
        else key = "showhand";
        JsonElement arr = cert.get(key);
        if (arr == null || !arr.isJsonArray()) return null;
        JsonArray previews = arr.getAsJsonArray();
        if (previews.size() <= 0) return null;
        try {
            return GsonFactory.getSingletonGson().fromJson(previews.get(0), ImagePreviewUrlApi.Bean.class);
        } catch (Exception e) {
            return null;
        }
    }

    // ========== 配置转换为标志数组 ==========

    /** 转换为 [show, z, f, h, id] 标志数组，配置为空时全为 false */
    public static boolean[] toIdCardFlags(KycConfigByCountryEntity.IdentityDTO.IdCardDTO card) {
        // A card with only isEnabled and isUserIdImgZ true gives {true, true, false, false,
        // false}; these slots are what buildCertificate reads.
        if (card == null) return new boolean[]{false, false, false, false, false};
        return new boolean[]{card.isEnabled(), card.isUserIdImgZ(), card.isUserIdImgF(), card.isUserIdImgHand(), card.isUserCertificateNo()};
    }

    /** 地址证明没有 id 标志，末位固定为 false */
    public static boolean[] toAddressProofFlags(KycConfigByCountryEntity.IdentityDTO.AddressProofDTO proof) {
        // Slots 0 to 3 come from the proof config, so buildCertificate gets the same five-slot
        // shape for every type.
        if (proof == null) return new boolean[]{false, false, false, false, false};
        return new boolean[]{proof.isEnabled(), proof.isUserIdImgZ(), proof.isUserIdImgF(), proof.isUserIdImgHand(), false};
    }

    // ========== 初始化 ==========

    /**
     * 构建单个证件对象，flags 依次为 show、z、f、h、id；
     * 号码与图片字段初始为空。
     */
    public static JsonObject buildCertificate(String idName, String name, int typeCode,
                                                        boolean[] flags) {
        // flags needs at least five entries, since index 4 is read; the empty preview arrays are
        // later replaced by setImageField.
        JsonObject obj = new JsonObject();
        obj.addProperty("type", idName);
        obj.addProperty("name", name);
        obj.addProperty("show", flags[0]);
        obj.addProperty("id", flags[4]);
        obj.addProperty("z", flags[1]);
        obj.addProperty("f", flags[2]);
        obj.addProperty("h", flags[3]);
        obj.addProperty("userCertificateType", typeCode);
        obj.addProperty("required", true);
        obj.addProperty("number", "");
        obj.addProperty("front", "");
        obj.addProperty("back", "");
        obj.addProperty("hand", "");
        obj.add("showfront", new JsonArray());
        obj.add("showback", new JsonArray());
        obj.add("showhand", new JsonArray());
        return obj;
    }

    /**
     * 构建初始草稿：certificateList + basicInfo 骨架。
     * labels 依次为五种证件的名称。
     */
    public static KycCustomerV2 buildInitial(KycConfigByCountryEntity cfg,
            String country, String[] labels) {
        // Stores currentType 1 and currentStep 1, so the getters read stored values rather than
        // fall back to their defaults.
        KycCustomerV2 customer = fromData(new JsonObject());
        customer.getRoot().addProperty("country", country);
        customer.setRootInteger("currentType", 1);
        customer.setBooleanValue("ocrDone", false);
        // 从第 1 步开始
        customer.setRootInteger("currentStep", 1);
        JsonArray arr = new JsonArray();
        // With no config or no identity section the list stays empty and labels is never read;
        // otherwise labels needs at least five entries.
        KycConfigByCountryEntity.IdentityDTO id = cfg != null ? cfg.getIdentity() : null;
        if (id != null) {
            arr.add(buildCertificate("idCard", labels[0], TYPE_ID_CARD,
                    toIdCardFlags(id.getIdCard())));
            arr.add(buildCertificate("passport", labels[1], TYPE_PASSPORT,
                    toIdCardFlags(id.getPassport())));
            arr.add(buildCertificate("driverLicense", labels[2], TYPE_DRIVER_LICENSE,
                    toIdCardFlags(id.getDriverLicense())));
            arr.add(buildCertificate("voterCard", labels[3], TYPE_VOTER_CARD,
                    toIdCardFlags(id.getVoterCard())));
            arr.add(buildCertificate("addressProof", labels[4], TYPE_ADDRESS_PROOF,
                    toAddressProofFlags(id.getAddressProof())));
        }
        // Attaching an empty basicInfo up front means later getBasicInfo calls find an existing
        // object.
        customer.getRoot().add("certificateList", arr);
        // basicInfo 初始为空对象
        customer.getRoot().add("basicInfo", new JsonObject());
        return customer;
    }
}
