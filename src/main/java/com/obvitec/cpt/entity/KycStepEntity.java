/*
 * Models saved progress of a multi-part form as a tree. KycStepEntity holds a step number plus a
 * SaveKyc, which holds personal details in First and an address in Second, and a SaveDocument,
 * which holds a current type and a list of CertificateList entries with image names and preview
 * lists. Gson fills the tree from the JSON keys in the SerializedName annotations, and every level
 * implements Parcelable so the whole tree can be passed between Android components. Each level
 * writes its children in its own writeToParcel and reads them back in the matching constructor, so
 * field order must agree at every level. Second also derives province, city and area from
 * allAddress when those fields are empty.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. The no-argument constructor leaves both children null and infoStep at 0, and
 * Gson leaves the same defaults for any missing keys.
 */
public class KycStepEntity implements Parcelable {
    @SerializedName("saveKyc")
    private SaveKyc saveKyc;

    @SerializedName("saveDocument")
    private SaveDocument saveDocument;

    /**
     * A plain int stored separately from First.infoStep; this code never copies one into the
     * other.
     */
    @SerializedName("infoStep")
    private int infoStep;

    public KycStepEntity() {
    }

    /**
     * Reads the children in the order writeToParcel wrote them. Passing each child's class loader
     * lets Parcel resolve the class name that writeParcelable stored.
     */
    public KycStepEntity(Parcel in) {
        // A child that was null when written by writeParcelable comes back as null.
        saveKyc = in.readParcelable(SaveKyc.class.getClassLoader());
        saveDocument = in.readParcelable(SaveDocument.class.getClassLoader());
        infoStep = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild instances, so its name and modifiers must stay
     * as they are.
     */
    public static final Creator<KycStepEntity> CREATOR = new Creator<KycStepEntity>() {
        @Override
        public KycStepEntity createFromParcel(Parcel in) {
            return new KycStepEntity(in);
        }

        @Override
        public KycStepEntity[] newArray(int size) {
            return new KycStepEntity[size];
        }
    };

    public int getInfoStep() {
        return infoStep;
    }

    public SaveDocument getSaveDocument() {
        return saveDocument;
    }

    public SaveKyc getSaveKyc() {
        return saveKyc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setInfoStep(int infoStep) {
        this.infoStep = infoStep;
    }

    public void setSaveDocument(SaveDocument saveDocument) {
        this.saveDocument = saveDocument;
    }

    public void setSaveKyc(SaveKyc saveKyc) {
        this.saveKyc = saveKyc;
    }

    /**
     * writeParcelable records each child's class name before its content, and readParcelable in
     * the constructor relies on that. infoStep goes last to match the final readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(saveKyc, flags);
        dest.writeParcelable(saveDocument, flags);
        dest.writeInt(infoStep);
    }


    /**
     * Holds which certificate type is current and the list of entries. currentType is stored as
     * given; nothing here checks it against the list or its entries.
     */
    public static class SaveDocument implements Parcelable {
        @SerializedName("certificateList")
        private List<CertificateList> certificateList;

        @SerializedName("currentType")
        private int currentType;

        public SaveDocument() {
        }

        /**
         * Reads currentType first and then the list, mirroring writeToParcel. createTypedArrayList
         * builds each CertificateList through its CREATOR and returns null when a null list was
         * written.
         */
        public SaveDocument(Parcel in) {
            currentType = in.readInt();
            certificateList = in.createTypedArrayList(CertificateList.CREATOR);
        }

        public static final Creator<SaveDocument> CREATOR = new Creator<SaveDocument>() {
            @Override
            public SaveDocument createFromParcel(Parcel in) {
                return new SaveDocument(in);
            }

            @Override
            public SaveDocument[] newArray(int size) {
                return new SaveDocument[size];
            }
        };

        public List<CertificateList> getCertificateList() {
            // May be null if the JSON lacked the key or a null list was parceled.
            return certificateList;
        }

        public int getCurrentType() {
            return currentType;
        }

        public void setCertificateList(List<CertificateList> certificateList) {
            // Stores the caller's list without copying, so later changes to that list show up
            // here.
            this.certificateList = certificateList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setCurrentType(int currentType) {
            this.currentType = currentType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(currentType);
            // writeTypedList writes each entry's fields without a class name, so the reader must
            // name the element type; that is why the constructor passes CertificateList.CREATOR.
            dest.writeTypedList(certificateList);
        }


        /**
         * One document entry: a name, type and number, three image strings (front, back, hand)
         * with matching preview lists, and five boolean flags read from the JSON keys "id", "f",
         * "h", "z" and "show". Getters return the stored lists themselves, so callers that modify
         * them change this entry.
         */
        public static class CertificateList implements Parcelable {
            @SerializedName("name")
            private String name;

            @SerializedName("back")
            private String back;

            /**
             * Despite its name this is a boolean flag, read through isId and set through setId.
             */
            @SerializedName("id")
            private boolean id;

            /**
             * The short JSON keys "f", "h" and "z" map to flagF, flagH and flagZ. Renaming the
             * Java fields keeps JSON parsing working, but changing the annotation strings changes
             * which keys are read.
             */
            @SerializedName("f")
            private boolean flagF;

            @SerializedName("front")
            private String front;

            @SerializedName("h")
            private boolean flagH;

            @SerializedName("hand")
            private String hand;

            @SerializedName("number")
            private String number;

            @SerializedName("show")
            private boolean show;

            /**
             * Preview lists paired with the back, front and hand image strings; after unparceling,
             * each one is a fresh ArrayList.
             */
            @SerializedName("showback")
            private List<ImagePreviewUrlApi.Bean> showback;

            @SerializedName("showfront")
            private List<ImagePreviewUrlApi.Bean> showfront;

            @SerializedName("showhand")
            private List<ImagePreviewUrlApi.Bean> showhand;

            @SerializedName("type")
            private String type;

            @SerializedName("userCertificateType")
            private int userCertificateType;

            @SerializedName("z")
            private boolean flagZ;

            public CertificateList() {
            }

            public void setShowfront(List<ImagePreviewUrlApi.Bean> showfront) {
                this.showfront = showfront;
            }

            public void setShowhand(List<ImagePreviewUrlApi.Bean> showhand) {
                this.showhand = showhand;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUserCertificateType(int userCertificateType) {
                this.userCertificateType = userCertificateType;
            }

            public void setFlagZ(boolean flagZ) {
                this.flagZ = flagZ;
            }

            public String getBack() {
                return back;
            }

            public String getFront() {
                return front;
            }

            public String getHand() {
                return hand;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public List<ImagePreviewUrlApi.Bean> getShowback() {
                return showback;
            }

            public List<ImagePreviewUrlApi.Bean> getShowfront() {
                return showfront;
            }

            public List<ImagePreviewUrlApi.Bean> getShowhand() {
                return showhand;
            }

            public String getType() {
                return type;
            }

            public int getUserCertificateType() {
                return userCertificateType;
            }

            public boolean getFlagF() {
                return this.flagF;
            }

            public boolean getFlagH() {
                return this.flagH;
            }

            public boolean isId() {
                return this.id;
            }

            public boolean isShow() {
                return this.show;
            }

            public boolean getFlagZ() {
                return this.flagZ;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public void setFlagF(boolean flagF) {
                this.flagF = flagF;
            }

            public void setFront(String front) {
                this.front = front;
            }

            public void setFlagH(boolean flagH) {
                this.flagH = flagH;
            }

            public void setHand(String hand) {
                this.hand = hand;
            }

            public void setId(boolean id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Writes strings, booleans as single bytes (1 for true, 0 for false), the int, more
             * strings, then the three preview lists. This order differs from the field declaration
             * order, and only the constructor's read order has to match it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(name);
                dest.writeByte(show ? (byte) 1 : (byte) 0);
                dest.writeByte(id ? (byte) 1 : (byte) 0);
                dest.writeByte(flagZ ? (byte) 1 : (byte) 0);
                dest.writeByte(flagF ? (byte) 1 : (byte) 0);
                dest.writeByte(flagH ? (byte) 1 : (byte) 0);
                dest.writeInt(userCertificateType);
                dest.writeString(number);
                dest.writeString(back);
                dest.writeString(front);
                dest.writeString(hand);
                // writeList stores each element as a tagged value, so every element must be a type
                // Parcel can write, or this call throws at runtime.
                dest.writeList(showfront);
                dest.writeList(showback);
                dest.writeList(showhand);
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setShowback(List<ImagePreviewUrlApi.Bean> showback) {
                this.showback = showback;
            }

            /**
             * Each value is read in the same position writeToParcel wrote it.
             */
            @SuppressWarnings("unchecked")
            public CertificateList(Parcel in) {
                type = in.readString();
                name = in.readString();
                // Any non-zero byte reads as true, matching the 1/0 encoding used on write.
                show = in.readByte() != 0;
                id = in.readByte() != 0;
                flagZ = in.readByte() != 0;
                flagF = in.readByte() != 0;
                flagH = in.readByte() != 0;
                userCertificateType = in.readInt();
                number = in.readString();
                back = in.readString();
                front = in.readString();
                hand = in.readString();
                // Each preview list starts as a new empty ArrayList that readList appends into, so
                // a list that was null before parceling comes back empty rather than null.
                showfront = new ArrayList<>();
                in.readList(showfront, ImagePreviewUrlApi.Bean.class.getClassLoader());
                showback = new ArrayList<>();
                in.readList(showback, ImagePreviewUrlApi.Bean.class.getClassLoader());
                showhand = new ArrayList<>();
                in.readList(showhand, ImagePreviewUrlApi.Bean.class.getClassLoader());
            }

            /**
             * Used by SaveDocument's createTypedArrayList to build each entry.
             */
            public static final Creator<CertificateList> CREATOR = new Creator<CertificateList>() {
                @Override
                public CertificateList createFromParcel(Parcel source) {
                    return new CertificateList(source);
                }

                @Override
                public CertificateList[] newArray(int size) {
                    return new CertificateList[size];
                }
            };
        }


    }

    /**
     * Groups the two parts of the personal section, First and Second. Either may be null, and both
     * are parceled with writeParcelable, so a null part survives the round trip.
     */
    public static class SaveKyc implements Parcelable {
        @SerializedName("first")
        private First first;

        @SerializedName("second")
        private Second second;

        public SaveKyc() {
        }

        /**
         * First is read before Second to match writeToParcel.
         */
        public SaveKyc(Parcel in) {
            first = in.readParcelable(First.class.getClassLoader());
            second = in.readParcelable(Second.class.getClassLoader());
        }

        public static final Creator<SaveKyc> CREATOR = new Creator<SaveKyc>() {
            @Override
            public SaveKyc createFromParcel(Parcel in) {
                return new SaveKyc(in);
            }

            @Override
            public SaveKyc[] newArray(int size) {
                return new SaveKyc[size];
            }
        };

        public First getFirst() {
            return first;
        }

        public Second getSecond() {
            return second;
        }

        public void setFirst(First first) {
            this.first = first;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setSecond(Second second) {
            this.second = second;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(first, flags);
            dest.writeParcelable(second, flags);
        }

        /**
         * Address part. Most getters are plain, but getProvince, getCity and getArea fall back to
         * indexes 0, 1 and 2 of allAddress when their own field is null or empty.
         */
        public static class Second implements Parcelable {
            @SerializedName("countryResidence")
            private String countryResidence;

            @SerializedName("address")
            private String address;

            @SerializedName("area")
            private String area;

            @SerializedName("houseName")
            private String houseName;

            @SerializedName("province")
            private String province;

            @SerializedName("zipcode")
            private String zipcode;

            /**
             * Ordered address parts: index 0 backs province, 1 backs city and 2 backs area, and
             * only the text before the first comma of each entry is used.
             */
            @SerializedName("allAddress")
            private List<String> allAddress;

            @SerializedName("streetName")
            private String streetName;

            @SerializedName("city")
            private String city;

            @SerializedName("apartmentNumber")
            private String apartmentNumber;

            public Second() {
            }

            /**
             * Reads in the order writeToParcel writes, which is not the field declaration order.
             * allAddress comes last, and createStringArrayList returns null when a null list was
             * written.
             */
            public Second(Parcel in) {
                city = in.readString();
                address = in.readString();
                province = in.readString();
                zipcode = in.readString();
                houseName = in.readString();
                streetName = in.readString();
                countryResidence = in.readString();
                apartmentNumber = in.readString();
                area = in.readString();
                allAddress = in.createStringArrayList();
            }

            public static final Creator<Second> CREATOR = new Creator<Second>() {
                @Override
                public Second createFromParcel(Parcel in) {
                    return new Second(in);
                }

                @Override
                public Second[] newArray(int size) {
                    return new Second[size];
                }
            };

            public String getAddress() {
                return address;
            }

            public List<String> getAllAddress() {
                return allAddress;
            }

            public String getApartmentNumber() {
                return apartmentNumber;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            // Falls back to the first comma-separated part of the matching allAddress entry
            public String getArea() {
                // Example: with area empty and allAddress ["North,1", "Lake,2", "Old Town,3"],
                // size 3 is greater than 2, so the result is "Old Town". A whitespace-only area is
                // not empty to TextUtils.isEmpty and is returned as is. An empty entry "" yields
                // "", because split returns one empty element.
                if (TextUtils.isEmpty(this.area) && this.allAddress != null && this.allAddress.size() > 2) {
                    return this.allAddress.get(2).split(",")[0];
                }
                return this.area;
            }

            public String getCity() {
                // Needs at least two entries: with only ["North,1"], an empty city is returned
                // unchanged.
                if (TextUtils.isEmpty(this.city) && this.allAddress != null && this.allAddress.size() > 1) {
                    return this.allAddress.get(1).split(",")[0];
                }
                return this.city;
            }

            public String getCountryResidence() {
                return countryResidence;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getProvince() {
                // size() > 0 guards get(0); with an empty list, the null or empty province is the
                // result.
                if (TextUtils.isEmpty(this.province) && this.allAddress != null && this.allAddress.size() > 0) {
                    return this.allAddress.get(0).split(",")[0];
                }
                return this.province;
            }

            public String getStreetName() {
                return streetName;
            }

            public String getZipcode() {
                return zipcode;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAllAddress(List<String> allAddress) {
                this.allAddress = allAddress;
            }

            public void setApartmentNumber(String apartmentNumber) {
                this.apartmentNumber = apartmentNumber;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountryResidence(String countryResidence) {
                this.countryResidence = countryResidence;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            /**
             * Writes the raw fields, not the getters' fallback values, so an empty city stays
             * empty after parceling and is still derived from allAddress on read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(city);
                dest.writeString(address);
                dest.writeString(province);
                dest.writeString(zipcode);
                dest.writeString(houseName);
                dest.writeString(streetName);
                dest.writeString(countryResidence);
                dest.writeString(apartmentNumber);
                dest.writeString(area);
                // writeStringList accepts null, pairing with createStringArrayList in the
                // constructor.
                dest.writeStringList(allAddress);
            }
        }

        /**
         * Personal-details part. sex, surePolitics and sureUSA are boxed so they can hold null,
         * unlike infoStep, which defaults to 0.
         */
        public static class First implements Parcelable {
            @SerializedName("country")
            private String country;

            @SerializedName("cellZd")
            private String cellZd;

            @SerializedName("cellZdNumberCode")
            private String cellZdNumberCode;

            @SerializedName("fullName")
            private String fullName;

            @SerializedName("sex")
            private Integer sex;

            @SerializedName("birthday")
            private String birthday;

            @SerializedName("phone")
            private String phone;

            @SerializedName("title")
            private String title;

            @SerializedName("lastName")
            private String lastName;

            @SerializedName("middleName")
            private String middleName;

            @SerializedName("firstName")
            private String firstName;

            /**
             * Gson leaves this null when the key is missing, so callers must check for null before
             * unboxing it.
             */
            @SerializedName("surePolitics")
            private Boolean surePolitics;

            @SerializedName("sureUSA")
            private Boolean sureUSA;

            @SerializedName("infoStep")
            private int infoStep;

            public First() {
            }

            public void setSurePolitics(Boolean surePolitics) {
                this.surePolitics = surePolitics;
            }

            public void setSureUSA(Boolean sureUSA) {
                this.sureUSA = sureUSA;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCellZd() {
                return cellZd;
            }

            public String getCellZdNumberCode() {
                return cellZdNumberCode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getCountry() {
                return country;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getFullName() {
                return fullName;
            }

            public int getInfoStep() {
                return infoStep;
            }

            public String getLastName() {
                return lastName;
            }

            public String getMiddleName() {
                return middleName;
            }

            public String getPhone() {
                return phone;
            }

            public Integer getSex() {
                return sex;
            }

            public String getTitle() {
                return title;
            }

            public Boolean getSurePolitics() {
                return surePolitics;
            }

            public Boolean getSureUSA() {
                return sureUSA;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCellZd(String cellZd) {
                this.cellZd = cellZd;
            }

            public void setCellZdNumberCode(String cellZdNumberCode) {
                this.cellZdNumberCode = cellZdNumberCode;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setInfoStep(int infoStep) {
                this.infoStep = infoStep;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            /**
             * Boxed values go through writeValue, which records a type tag and allows null. The
             * constructor must read them back with readValue at the same positions.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(country);
                dest.writeString(cellZd);
                dest.writeString(cellZdNumberCode);
                dest.writeString(fullName);
                dest.writeValue(sex);
                dest.writeString(birthday);
                dest.writeString(phone);
                dest.writeString(title);
                dest.writeString(lastName);
                dest.writeString(middleName);
                dest.writeString(firstName);
                dest.writeValue(surePolitics);
                dest.writeValue(sureUSA);
                dest.writeInt(infoStep);
            }

            public void setMiddleName(String middleName) {
                this.middleName = middleName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            /**
             * Mirrors writeToParcel field by field. readValue returns the stored Integer or
             * Boolean, or null, and the casts depend on those positions holding exactly those
             * types.
             */
            public First(Parcel in) {
                country = in.readString();
                cellZd = in.readString();
                cellZdNumberCode = in.readString();
                fullName = in.readString();
                sex = (Integer) in.readValue(Integer.class.getClassLoader());
                birthday = in.readString();
                phone = in.readString();
                title = in.readString();
                lastName = in.readString();
                middleName = in.readString();
                firstName = in.readString();
                surePolitics = (Boolean) in.readValue(Boolean.class.getClassLoader());
                sureUSA = (Boolean) in.readValue(Boolean.class.getClassLoader());
                // infoStep is a primitive written last with writeInt, so it must be read last with
                // readInt.
                infoStep = in.readInt();
            }

            /**
             * Android finds this field by name to rebuild First, including when SaveKyc calls
             * readParcelable.
             */
            public static final Creator<First> CREATOR = new Creator<First>() {
                @Override
                public First createFromParcel(Parcel in) {
                    return new First(in);
                }

                @Override
                public First[] newArray(int size) {
                    return new First[size];
                }
            };
        }

    }
}
