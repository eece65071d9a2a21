/*
 * A data model that Gson fills from JSON through the @SerializedName keys and that Android can
 * flatten into a Parcel and rebuild. The top level holds an int, a boolean and a string, plus
 * three nested groups: a set of boolean flags, an identity group with further nested objects, and
 * an agreement group of one boolean and five ints. Each class has a writeToParcel that writes its
 * fields in a fixed order and a Parcel constructor that reads them back in the same order. Nested
 * objects go through writeParcelable and readParcelable, which reach each nested class's CREATOR,
 * so one top-level call handles the whole tree.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No no-arg constructor is declared, so Gson cannot call one and allocates the object without
 * running any constructor. Keys missing from the JSON leave Java defaults: false, 0 or null.
 */
public class KycConfigByCountryEntity implements Parcelable {

    /**
     * Read and written as a plain int, first in the parcel layout, with no range check on either
     * side.
     */
    @SerializedName("userType")
    private int userType;

    /**
     * Parcel has no boolean write here, so this travels as one byte, 1 for true and 0 for false.
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Stays null when the JSON has no "basic" object. A null passes through the parcel as a null
     * marker and reads back as null.
     */
    @SerializedName("basic")
    private BasicDTO basic;

    @SerializedName("identity")
    private IdentityDTO identity;

    /**
     * Written with writeString, so a null value survives the round trip as null rather than
     * becoming an empty string.
     */
    @SerializedName("surveyId")
    private String surveyId;

    @SerializedName("agreement")
    private AgreementDTO agreement;

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, byte, three parcelables
     * with a string between the last two. Parcel values carry no names, so reordering or dropping
     * one read shifts every later read onto the wrong data.
     */
    public KycConfigByCountryEntity(Parcel in) {
        userType = in.readInt();
        // Any non-zero byte reads as true. Only 0 gives false, which matches the 1 or 0 that
        // writeToParcel writes.
        enabled = in.readByte() != 0;
        // The nested class's loader lets readParcelable resolve the class name that
        // writeParcelable stored and reach that class's CREATOR. It returns null where a null was
        // written.
        basic = in.readParcelable(BasicDTO.class.getClassLoader());
        identity = in.readParcelable(IdentityDTO.class.getClassLoader());
        surveyId = in.readString();
        agreement = in.readParcelable(AgreementDTO.class.getClassLoader());
    }

    /**
     * Android finds this public static final field by its exact name CREATOR when rebuilding the
     * object from a Parcel, so renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<KycConfigByCountryEntity> CREATOR = new Creator<KycConfigByCountryEntity>() {
        @Override
        public KycConfigByCountryEntity createFromParcel(Parcel in) {
            return new KycConfigByCountryEntity(in);
        }

        @Override
        public KycConfigByCountryEntity[] newArray(int size) {
            // Returns an array of nulls of the given length, for Parcel code that reads typed
            // arrays of this class.
            return new KycConfigByCountryEntity[size];
        }
    };

    public AgreementDTO getAgreement() {
        return agreement;
    }

    public BasicDTO getBasic() {
        return basic;
    }

    public IdentityDTO getIdentity() {
        return identity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAgreement(AgreementDTO agreement) {
        this.agreement = agreement;
    }

    public void setBasic(BasicDTO basic) {
        this.basic = basic;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdentity(IdentityDTO identity) {
        this.identity = identity;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Nineteen boolean flags with no other state. Parcel methods below treat them as a fixed
     * sequence of nineteen byte values.
     */
    public static class BasicDTO implements Parcelable {
        @SerializedName("fullName")
        private boolean fullName;

        @SerializedName("firstName")
        private boolean firstName;

        @SerializedName("title")
        private boolean title;

        @SerializedName("middleName")
        private boolean middleName;

        @SerializedName("lastName")
        private boolean lastName;

        @SerializedName("birthday")
        private boolean birthday;

        @SerializedName("zipcode")
        private boolean zipcode;

        @SerializedName("sureUSA")
        private boolean sureUSA;

        @SerializedName("surePolitics")
        private boolean surePolitics;

        @SerializedName("cell")
        private boolean cell;

        @SerializedName("sex")
        private boolean sex;

        @SerializedName("province")
        private boolean province;

        @SerializedName("city")
        private boolean city;

        @SerializedName("area")
        private boolean area;

        @SerializedName("address")
        private boolean address;

        @SerializedName("houseName")
        private boolean houseName;

        @SerializedName("apartmentNumber")
        private boolean apartmentNumber;

        @SerializedName("streetName")
        private boolean streetName;

        @SerializedName("countryResidence")
        private boolean countryResidence;

        /**
         * Reads nineteen bytes in the same order writeToParcel writes them, fullName first and
         * countryResidence last. A new flag must go at the same position in both methods, or every
         * flag after it reads its neighbour's value.
         */
        public BasicDTO(Parcel in) {
            fullName = in.readByte() != 0;
            firstName = in.readByte() != 0;
            title = in.readByte() != 0;
            middleName = in.readByte() != 0;
            lastName = in.readByte() != 0;
            birthday = in.readByte() != 0;
            zipcode = in.readByte() != 0;
            sureUSA = in.readByte() != 0;
            surePolitics = in.readByte() != 0;
            cell = in.readByte() != 0;
            sex = in.readByte() != 0;
            province = in.readByte() != 0;
            city = in.readByte() != 0;
            area = in.readByte() != 0;
            address = in.readByte() != 0;
            houseName = in.readByte() != 0;
            apartmentNumber = in.readByte() != 0;
            streetName = in.readByte() != 0;
            countryResidence = in.readByte() != 0;
        }

        /**
         * Same contract as the outer CREATOR. The readParcelable call in the outer constructor
         * reaches this field to rebuild the nested object.
         */
        public static final Creator<BasicDTO> CREATOR = new Creator<BasicDTO>() {
            @Override
            public BasicDTO createFromParcel(Parcel in) {
                return new BasicDTO(in);
            }

            @Override
            public BasicDTO[] newArray(int size) {
                return new BasicDTO[size];
            }
        };

        /**
         * Getters and setters in this class are not in declaration order. Only the order of reads
         * and writes in the two Parcel methods matters, so these can be rearranged freely.
         */
        public void setCountryResidence(boolean countryResidence) {
            this.countryResidence = countryResidence;
        }

        public void setFirstName(boolean firstName) {
            this.firstName = firstName;
        }

        public void setFullName(boolean fullName) {
            this.fullName = fullName;
        }

        public void setHouseName(boolean houseName) {
            this.houseName = houseName;
        }

        public void setLastName(boolean lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(boolean middleName) {
            this.middleName = middleName;
        }

        public void setProvince(boolean province) {
            this.province = province;
        }

        public void setSex(boolean sex) {
            this.sex = sex;
        }

        public void setStreetName(boolean streetName) {
            this.streetName = streetName;
        }

        public void setSurePolitics(boolean surePolitics) {
            this.surePolitics = surePolitics;
        }

        public void setSureUSA(boolean sureUSA) {
            this.sureUSA = sureUSA;
        }

        public void setTitle(boolean title) {
            this.title = title;
        }

        public void setZipcode(boolean zipcode) {
            this.zipcode = zipcode;
        }

        public boolean isAddress() {
            return address;
        }

        public boolean isApartmentNumber() {
            return apartmentNumber;
        }

        public boolean isArea() {
            return area;
        }

        /**
         * Zero, since the nested object holds only booleans and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isBirthday() {
            return birthday;
        }

        public boolean isCell() {
            return cell;
        }

        public boolean isCity() {
            return city;
        }

        public boolean isCountryResidence() {
            return countryResidence;
        }

        public boolean isFirstName() {
            return firstName;
        }

        public boolean isFullName() {
            return fullName;
        }

        public boolean isHouseName() {
            return houseName;
        }

        public boolean isLastName() {
            return lastName;
        }

        public boolean isMiddleName() {
            return middleName;
        }

        public boolean isProvince() {
            return province;
        }

        public boolean isSex() {
            return sex;
        }

        public boolean isStreetName() {
            return streetName;
        }

        public boolean isSurePolitics() {
            return surePolitics;
        }

        public boolean isSureUSA() {
            return sureUSA;
        }

        public boolean isTitle() {
            return title;
        }

        public boolean isZipcode() {
            return zipcode;
        }

        public void setAddress(boolean address) {
            this.address = address;
        }

        public void setApartmentNumber(boolean apartmentNumber) {
            this.apartmentNumber = apartmentNumber;
        }

        public void setArea(boolean area) {
            this.area = area;
        }

        /**
         * Writes one byte per flag in declaration order. For example, fullName true with all
         * others false gives 1 followed by eighteen 0 values, and the constructor reads that back
         * as the same flags.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (fullName ? 1 : 0));
            dest.writeByte((byte) (firstName ? 1 : 0));
            dest.writeByte((byte) (title ? 1 : 0));
            dest.writeByte((byte) (middleName ? 1 : 0));
            dest.writeByte((byte) (lastName ? 1 : 0));
            dest.writeByte((byte) (birthday ? 1 : 0));
            dest.writeByte((byte) (zipcode ? 1 : 0));
            dest.writeByte((byte) (sureUSA ? 1 : 0));
            dest.writeByte((byte) (surePolitics ? 1 : 0));
            dest.writeByte((byte) (cell ? 1 : 0));
            dest.writeByte((byte) (sex ? 1 : 0));
            dest.writeByte((byte) (province ? 1 : 0));
            dest.writeByte((byte) (city ? 1 : 0));
            dest.writeByte((byte) (area ? 1 : 0));
            dest.writeByte((byte) (address ? 1 : 0));
            dest.writeByte((byte) (houseName ? 1 : 0));
            dest.writeByte((byte) (apartmentNumber ? 1 : 0));
            dest.writeByte((byte) (streetName ? 1 : 0));
            dest.writeByte((byte) (countryResidence ? 1 : 0));
        }

        public void setBirthday(boolean birthday) {
            this.birthday = birthday;
        }

        public void setCell(boolean cell) {
            this.cell = cell;
        }

        public void setCity(boolean city) {
            this.city = city;
        }
    }

    /**
     * Two boolean flags and five nested objects. Four share the IdCardDTO type and one is an
     * AddressProofDTO.
     */
    public static class IdentityDTO implements Parcelable {
        @SerializedName("combination")
        private boolean combination;

        /**
         * Filled only from the JSON key of the same spelling. It travels as a byte just after
         * combination.
         */
        @SerializedName("shuftipro")
        private boolean shuftipro;

        /**
         * This field and the next three share one type, so each carries the same five flags
         * independently.
         */
        @SerializedName("idCard")
        private IdCardDTO idCard;

        @SerializedName("driverLicense")
        private IdCardDTO driverLicense;

        @SerializedName("passport")
        private IdCardDTO passport;

        @SerializedName("voterCard")
        private IdCardDTO voterCard;

        /**
         * Has its own type, with a required flag and no certificate-number flag, unlike the four
         * IdCardDTO fields above.
         */
        @SerializedName("addressProof")
        private AddressProofDTO addressProof;

        /**
         * Reads two bytes, then five nested objects, in writeToParcel's order. Four of the reads
         * use the same type, so swapping two of them, say passport and voterCard, raises no error
         * but silently exchanges their values.
         */
        public IdentityDTO(Parcel in) {
            combination = in.readByte() != 0;
            shuftipro = in.readByte() != 0;
            idCard = in.readParcelable(IdCardDTO.class.getClassLoader());
            driverLicense = in.readParcelable(IdCardDTO.class.getClassLoader());
            passport = in.readParcelable(IdCardDTO.class.getClassLoader());
            voterCard = in.readParcelable(IdCardDTO.class.getClassLoader());
            addressProof = in.readParcelable(AddressProofDTO.class.getClassLoader());
        }

        /**
         * Reached by readParcelable in the outer Parcel constructor when it rebuilds the identity
         * field.
         */
        public static final Creator<IdentityDTO> CREATOR = new Creator<IdentityDTO>() {
            @Override
            public IdentityDTO createFromParcel(Parcel in) {
                return new IdentityDTO(in);
            }

            @Override
            public IdentityDTO[] newArray(int size) {
                return new IdentityDTO[size];
            }
        };

        public AddressProofDTO getAddressProof() {
            return addressProof;
        }

        public IdCardDTO getDriverLicense() {
            return driverLicense;
        }

        public IdCardDTO getIdCard() {
            return idCard;
        }

        /**
         * Zero, because neither the booleans nor the nested DTOs hold file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public IdCardDTO getPassport() {
            return passport;
        }

        public IdCardDTO getVoterCard() {
            return voterCard;
        }

        public boolean isCombination() {
            return combination;
        }

        public boolean isShuftipro() {
            return shuftipro;
        }

        public void setAddressProof(AddressProofDTO addressProof) {
            this.addressProof = addressProof;
        }

        public void setCombination(boolean combination) {
            this.combination = combination;
        }

        public void setDriverLicense(IdCardDTO driverLicense) {
            this.driverLicense = driverLicense;
        }

        public void setIdCard(IdCardDTO idCard) {
            this.idCard = idCard;
        }

        public void setPassport(IdCardDTO passport) {
            this.passport = passport;
        }

        public void setShuftipro(boolean shuftipro) {
            this.shuftipro = shuftipro;
        }

        public void setVoterCard(IdCardDTO voterCard) {
            this.voterCard = voterCard;
        }

        /**
         * The flags argument is passed on to each nested write unchanged. Each null nested object
         * is written as a null marker, and the constructor reads it back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (combination ? 1 : 0));
            dest.writeByte((byte) (shuftipro ? 1 : 0));
            dest.writeParcelable(idCard, flags);
            dest.writeParcelable(driverLicense, flags);
            dest.writeParcelable(passport, flags);
            dest.writeParcelable(voterCard, flags);
            dest.writeParcelable(addressProof, flags);
        }

        /**
         * Five boolean flags. The same class models four of the identity fields above, so a change
         * here affects all four.
         */
        public static class IdCardDTO implements Parcelable {
            @SerializedName("userCertificateNo")
            private boolean userCertificateNo;

            @SerializedName("userIdImgZ")
            private boolean userIdImgZ;

            @SerializedName("userIdImgF")
            private boolean userIdImgF;

            @SerializedName("userIdImgHand")
            private boolean userIdImgHand;

            /**
             * Gson matches keys per JSON object, so this "enabled" is filled from the nested
             * object's key and not from the outer one with the same name.
             */
            @SerializedName("enabled")
            private boolean enabled;

            /**
             * Reads five bytes in writeToParcel's order: userCertificateNo, the three image flags,
             * then enabled.
             */
            public IdCardDTO(Parcel in) {
                userCertificateNo = in.readByte() != 0;
                userIdImgZ = in.readByte() != 0;
                userIdImgF = in.readByte() != 0;
                userIdImgHand = in.readByte() != 0;
                enabled = in.readByte() != 0;
            }

            /**
             * Reached by readParcelable with the IdCardDTO loader for each of the four identity
             * fields of this type.
             */
            public static final Creator<IdCardDTO> CREATOR = new Creator<IdCardDTO>() {
                @Override
                public IdCardDTO createFromParcel(Parcel in) {
                    return new IdCardDTO(in);
                }

                @Override
                public IdCardDTO[] newArray(int size) {
                    return new IdCardDTO[size];
                }
            };

            public boolean isEnabled() {
                return enabled;
            }

            public boolean isUserCertificateNo() {
                return userCertificateNo;
            }

            public boolean isUserIdImgF() {
                return userIdImgF;
            }

            /**
             * Zero, as this class holds only booleans.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public boolean isUserIdImgHand() {
                return userIdImgHand;
            }

            public boolean isUserIdImgZ() {
                return userIdImgZ;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setUserCertificateNo(boolean userCertificateNo) {
                this.userCertificateNo = userCertificateNo;
            }

            public void setUserIdImgF(boolean userIdImgF) {
                this.userIdImgF = userIdImgF;
            }

            public void setUserIdImgHand(boolean userIdImgHand) {
                this.userIdImgHand = userIdImgHand;
            }

            public void setUserIdImgZ(boolean userIdImgZ) {
                this.userIdImgZ = userIdImgZ;
            }

            /**
             * Writes the five flags as 1 or 0 bytes. The order here is the layout that the
             * constructor above depends on.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (userCertificateNo ? 1 : 0));
                dest.writeByte((byte) (userIdImgZ ? 1 : 0));
                dest.writeByte((byte) (userIdImgF ? 1 : 0));
                dest.writeByte((byte) (userIdImgHand ? 1 : 0));
                dest.writeByte((byte) (enabled ? 1 : 0));
            }
        }

        /**
         * Shares three image flags and enabled with IdCardDTO, adds required, and has no
         * certificate-number flag. Its parcel layout is its own and starts with userIdImgZ.
         */
        public static class AddressProofDTO implements Parcelable {
            @SerializedName("userIdImgZ")
            private boolean userIdImgZ;

            @SerializedName("userIdImgF")
            private boolean userIdImgF;

            @SerializedName("userIdImgHand")
            private boolean userIdImgHand;

            @SerializedName("enabled")
            private boolean enabled;

            /**
             * Kept apart from enabled and parcelled after it. Both come from the JSON and neither
             * depends on the other in this class.
             */
            @SerializedName("required")
            private boolean required;

            /**
             * Reads five bytes in the same order writeToParcel writes them, ending with enabled
             * and then required.
             */
            public AddressProofDTO(Parcel in) {
                userIdImgZ = in.readByte() != 0;
                userIdImgF = in.readByte() != 0;
                userIdImgHand = in.readByte() != 0;
                enabled = in.readByte() != 0;
                required = in.readByte() != 0;
            }

            /**
             * Reached through readParcelable in IdentityDTO with this class's loader when the
             * addressProof field is rebuilt.
             */
            public static final Creator<AddressProofDTO> CREATOR = new Creator<AddressProofDTO>() {
                @Override
                public AddressProofDTO createFromParcel(Parcel in) {
                    return new AddressProofDTO(in);
                }

                @Override
                public AddressProofDTO[] newArray(int size) {
                    return new AddressProofDTO[size];
                }
            };

            public boolean isEnabled() {
                return enabled;
            }

            public boolean isRequired() {
                return required;
            }

            public boolean isUserIdImgF() {
                return userIdImgF;
            }

            /**
             * Zero, as this class holds only booleans.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public boolean isUserIdImgHand() {
                return userIdImgHand;
            }

            public boolean isUserIdImgZ() {
                return userIdImgZ;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setRequired(boolean required) {
                this.required = required;
            }

            public void setUserIdImgF(boolean userIdImgF) {
                this.userIdImgF = userIdImgF;
            }

            public void setUserIdImgHand(boolean userIdImgHand) {
                this.userIdImgHand = userIdImgHand;
            }

            public void setUserIdImgZ(boolean userIdImgZ) {
                this.userIdImgZ = userIdImgZ;
            }

            /**
             * Mirrors the constructor's read order byte for byte. Inserting a field in one method
             * and not the other misreads required.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (userIdImgZ ? 1 : 0));
                dest.writeByte((byte) (userIdImgF ? 1 : 0));
                dest.writeByte((byte) (userIdImgHand ? 1 : 0));
                dest.writeByte((byte) (enabled ? 1 : 0));
                dest.writeByte((byte) (required ? 1 : 0));
            }
        }
    }

    /**
     * One boolean and five int fields. The ints are stored and parcelled exactly as received, with
     * no range or value checks.
     */
    public static class AgreementDTO implements Parcelable {
        @SerializedName("enabled")
        private boolean enabled;

        /**
         * An int rather than a boolean, so any value the JSON supplies is kept, including
         * negatives. A missing key leaves 0.
         */
        @SerializedName("openAccount")
        private int openAccount;

        @SerializedName("allowDeposit")
        private int allowDeposit;

        @SerializedName("allowWithdraw")
        private int allowWithdraw;

        @SerializedName("applyAgent")
        private int applyAgent;

        @SerializedName("autoOpenAgentAccount")
        private int autoOpenAgentAccount;


        /**
         * Reads one byte and then five ints, in writeToParcel's order. Because the five ints share
         * a type, swapping two reads gives no error but exchanges their values, for example
         * allowDeposit with allowWithdraw.
         */
        public AgreementDTO(Parcel in) {
            enabled = in.readByte() != 0;
            openAccount = in.readInt();
            allowDeposit = in.readInt();
            allowWithdraw = in.readInt();
            applyAgent = in.readInt();
            autoOpenAgentAccount = in.readInt();
        }

        /**
         * Reached by readParcelable in the outer Parcel constructor for the agreement field.
         */
        public static final Creator<AgreementDTO> CREATOR = new Creator<AgreementDTO>() {
            @Override
            public AgreementDTO createFromParcel(Parcel in) {
                return new AgreementDTO(in);
            }

            @Override
            public AgreementDTO[] newArray(int size) {
                return new AgreementDTO[size];
            }
        };

        public int getAllowDeposit() {
            return allowDeposit;
        }

        public int getAllowWithdraw() {
            return allowWithdraw;
        }

        public int getApplyAgent() {
            return applyAgent;
        }

        /**
         * Zero, since only primitives are held.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public int getAutoOpenAgentAccount() {
            return autoOpenAgentAccount;
        }

        public int getOpenAccount() {
            return openAccount;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setAllowDeposit(int allowDeposit) {
            this.allowDeposit = allowDeposit;
        }

        public void setAllowWithdraw(int allowWithdraw) {
            this.allowWithdraw = allowWithdraw;
        }

        public void setApplyAgent(int applyAgent) {
            this.applyAgent = applyAgent;
        }

        public void setAutoOpenAgentAccount(int autoOpenAgentAccount) {
            this.autoOpenAgentAccount = autoOpenAgentAccount;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setOpenAccount(int openAccount) {
            this.openAccount = openAccount;
        }

        /**
         * Writes enabled as a byte, then the five ints in declaration order. The constructor above
         * must read them in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (enabled ? 1 : 0));
            dest.writeInt(openAccount);
            dest.writeInt(allowDeposit);
            dest.writeInt(allowWithdraw);
            dest.writeInt(applyAgent);
            dest.writeInt(autoOpenAgentAccount);
        }
    }

    /**
     * Must mirror the Parcel constructor at the top. writeParcelable stores each nested class name
     * and then calls that object's own writeToParcel, so nested payloads are placed inline between
     * userType, enabled and surveyId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userType);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(basic, flags);
        dest.writeParcelable(identity, flags);
        // Placed between the identity and agreement objects. This matches the read order, where
        // readString comes after the identity read and before the agreement read.
        dest.writeString(surveyId);
        dest.writeParcelable(agreement, flags);
    }
}
