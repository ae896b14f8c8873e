/*
 * Holds one player's profile as a flat, mutable record returned by a player-info lookup. Nearly
 * every attribute is an unparsed String, and a few are nested objects or lists. Callers create an
 * instance with the no-argument constructor, fill it through setters and read it through getters,
 * which only assign and return fields, so nothing is checked, converted or defaulted here. Lists
 * and nested objects are held by reference, so they stay shared with whoever passed them in. The
 * only logic is toString, which renders every field in declaration order, runs five fields through
 * SecurityUtils.getMaskedValue and appends the superclass's own toString output at the end.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.registration.requests.AddressDetailsData;
import com.bralevo.ums.common.types.registration.requests.ContactAddressData;
import com.bralevo.ums.common.types.registration.requests.ContactChannelSettingData;

import java.util.List;

/**
 * Extends AbstractCorrelationIdInfo, so whatever state that superclass keeps travels with each
 * instance and reaches the text output through super.toString(). Adding an attribute takes four
 * separate edits: the field, a getter, a setter and a line in toString. Nothing links them, so a
 * forgotten toString line drops the value from the rendered text without any error.
 */
public class GetPlayerInfoInfo extends AbstractCorrelationIdInfo implements IInfo {
    /**
     * Kept as text like every date and timestamp in this class, so parsing, ordering and comparing
     * values is left to callers, who must know the format the producer used.
     */
    private String changeTimestamp;
	/**
	 * Its element type comes from this same package, since it has no import. It is null until set.
	 * In toString a null list prints as null, while an empty standard list prints as [].
	 */
	private List<NetworkPlayerData> playerNetworkData;
    private String casinoName;
    /**
     * username is one of several identifier fields, alongside userId, loginName, playerCode,
     * externalId and playerClientId. Each is set on its own, and none is derived from or checked
     * against another here.
     */
    private String username;

    /**
     * These fields have no initializer, so each starts as null and stays null unless its setter is
     * called. toString prints such fields as the word null.
     */
    private String address;
    private String birthDate;
    private String bonusGroupId;
    private String cellphone;
    private String city;
    private String countryCode;
    private String coupon;
    private String currency;
    /**
     * custom01 to custom08 are declared here, while custom09 to custom20 are declared further
     * down. toString follows declaration order, so the custom values appear in two separate runs
     * in its output.
     */
    private String custom01;
    private String custom02;
    private String custom03;
    private String custom04;
    private String custom05;
    private String custom06;
    private String custom07;
    private String custom08;
    private String email;
    private String fax;
    private String firstName;
    /**
     * funUsername and funPassword are a credential pair separate from username and password.
     * toString masks only the password half of each pair.
     */
    private String funUsername;
    private String funPassword;
    private String lastName;
    /**
     * Flag-like values such as this one are plain strings, so "true", "1", "Y" or an empty string
     * are all stored exactly as given. Any meaning is decided by the code that reads them.
     */
    private String noBonus;
    private String occupation;
    private String phone;
    private String sex;
    private String state;
    private String title;
    private String vipLevel;
    private String wantMail;
    private String workPhone;
    private String zip;
    private String advertiser;
    private String bannerId;
    private String clientType;
    private String creferer;
    private String language;
    private String profileId;
    private String refererUrl;
    private String serial;
    private String remoteIp;
    /**
     * authenticationPhones is printed as-is by toString, while authenticationPIN on the next line
     * is masked.
     */
    private String authenticationPhones;
    private String authenticationPIN;
    private String signupDate;
    private String signupClientVersion;
    private String signupChannelId;
    private String membershipLevel;
    /**
     * Masked in toString but returned unmasked by getPassword, so the masking covers only the
     * string form of the object.
     */
    private String password;
    private String countryOfBirth;
    private String cityOfBirth;
    private String departmentOfBirth;
    private String externalId;
    private String personalId;
    private String sogeiRegionCode;
    private String birthProvince;
    private String province;
    private String citizenship;
    private String postOfficeBox;
    private String passportId;
    private String idCardNumber;
    private String driversLicenceNumber;
    private String passportIssuePlace;
    private String driversLicenceIssuePlace;
  private String idCardIssuePlace;
  private String passportIssuer;
  private String driversLicenceIssuer;
  private String idCardIssuer;
  private String passportIssueDate;
  private String driversLicenceIssueDate;
  private String idCardIssueDate;
  /**
   * Second block of custom fields, continuing the numbering begun by custom01 to custom08. Because
   * toString follows declaration order, these print after the identity-document fields, not next
   * to the first eight.
   */
  private String custom09;
  private String custom10;
  private String custom11;
  private String custom12;
  private String custom13;
  private String custom14;
  private String custom15;
  private String custom16;
  private String custom17;
  private String custom18;
  private String custom19;
  private String custom20;
  private String primaryDocument;
  private String tcVersion;
  private String verificationQuestion;
  /**
   * verificationAnswer is masked in toString, but verificationQuestion on the line above is not.
   */
  private String verificationAnswer;
  /**
   * frozen, suspended and markAsBlacklisted are independent string fields. Nothing in this class
   * keeps them consistent with each other.
   */
  private String frozen;
  private String clientSkin;
  private String regulatorNetworkId;
  private String regulatorLicenseeId;
  private String comments;
  private String intendedGamblingVolume;
    private String telebetAccountNumber;
    private String telebetShortAccountNumber;
    private String signupClientPlatform;
    private String heardFrom;
    private String fullFirstname;
    private String fullFirstSurname;
    private String fullSecondSurname;
    private String taxResidenceRegion;
    /**
     * Named with an "is" prefix yet typed String, so its accessors are getIsInternalPlayer and
     * setIsInternalPlayer rather than a boolean isInternalPlayer(). JavaBeans introspection
     * therefore sees a property named isInternalPlayer.
     */
    private String isInternalPlayer;
    private String suspended;
    private String playerHash;
    private String accountBusinessPhase;
    private String signupVenue;
    private String signupDeviceType;
    private String secondFirstName;
    private String playerDormancy;
    private String playerCode;
    private String signupClientChannel;
    private String signupDeliveryPlatform;
    private String signupDeviceBrowser;
    private String signupOsName;
    private String signupOsVersion;
    private String ageVerificationStatus;
    private String ageVerificationDate;
    /**
     * Held by reference, like playerNetworkData. Changes the caller makes to the list after
     * setting it show up here and in toString.
     */
    private List<ContactChannelSettingData> contactPreferences;
    private String iban;
    private String mobilePhoneVerified;
    private String markEmailVerified;
    private String taxResidenceCountry;
    private String passportExpiryDate;
    private String driversLicenseExpiryDate;
    private String idCardExpiryDate;
    private String activeIdToken;
    private String syncToExternal;
    private String oauth2ClientId;
    private String payComUsername;
    private String supportNumber;
    private String nationalID;
    private String homeVenue;
    /**
     * addressDetails and contactAddress are nested objects from the requests package. toString
     * shows them through their own toString methods, so those classes decide what appears there.
     */
    private AddressDetailsData addressDetails;
    private ContactAddressData contactAddress;
    private String casinoNickname;
    private String markAsBlacklisted;
    private String blacklistedDate;
    private String haveidcopyfax;
    private String playerClientId;
    private String additionalDocsProvided;
    private String bankAccountNumber;
    /**
     * userId, username, loginName and playerCode are separate fields. Setting one leaves the
     * others untouched.
     */
    private String userId;
    private String residencePermitNumber;
    private String residencePermitIssuer;
    private String residencePermitIssuePlace;
    private String residencePermitIssueDate;
    private String residencePermitExpiryDate;
    private String loginName;
    /**
     * Declared last and rendered last by toString. It is passed through
     * SecurityUtils.getMaskedValue like password, funPassword, authenticationPIN and
     * verificationAnswer.
     */
    private String poaProvided;

    /**
     * The only constructor, and it leaves every field null, so instances are filled only through
     * setters. A fresh instance renders as name=null pairs, except for the five masked entries,
     * whose text for null is whatever SecurityUtils.getMaskedValue returns.
     */
    public GetPlayerInfoInfo() {
	}

    /**
     * Getters run alphabetically from here on, unlike the field declarations, so a field and its
     * getter can be far apart. Each getter returns its field unchanged, which may be null.
     */
    public String getAccountBusinessPhase() {
        return accountBusinessPhase;
    }

    public String getActiveIdToken() {
        return activeIdToken;
    }

    public String getAdditionalDocsProvided() {
        return additionalDocsProvided;
    }

    /**
     * Returns the single-line address text. Structured address data is kept separately in
     * addressDetails and contactAddress, and nothing here derives one from the other or keeps them
     * in step.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through the returned reference
     * alter this instance too.
     */
    public AddressDetailsData getAddressDetails() {
        return addressDetails;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAgeVerificationDate() {
        return ageVerificationDate;
    }

    public String getAgeVerificationStatus() {
        return ageVerificationStatus;
    }

    /**
     * Returns the raw PIN; only toString masks it.
     */
    public String getAuthenticationPIN() {
        return authenticationPIN;
    }

    public String getAuthenticationPhones() {
        return authenticationPhones;
    }

    /**
     * Returned exactly as stored, with no formatting, and printed in full by toString.
     */
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthProvince() {
        return birthProvince;
    }

    public String getBlacklistedDate() {
        return blacklistedDate;
    }

    public String getBonusGroupId() {
        return bonusGroupId;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public String getCasinoNickname() {
        return casinoNickname;
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Returned exactly as set, with no conversion to a date or time type.
     */
    public String getChangeTimestamp() {
        return changeTimestamp;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getCity() {
        return city;
    }

    public String getCityOfBirth() {
        return cityOfBirth;
    }

    public String getClientSkin() {
        return clientSkin;
    }

    public String getClientType() {
        return clientType;
    }

    public String getComments() {
        return comments;
    }

    public ContactAddressData getContactAddress() {
        return contactAddress;
    }

    /**
     * Returns the stored list reference or null. Callers that iterate it should check for null
     * first, since no empty default is supplied.
     */
    public List<ContactChannelSettingData> getContactPreferences() {
        return contactPreferences;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCreferer() {
        return creferer;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * custom01 to custom20 each return their own slot unchanged. The slots carry no type, format
     * or meaning in this class.
     */
    public String getCustom01() {
        return custom01;
    }

    public String getCustom02() {
        return custom02;
    }

    public String getCustom03() {
        return custom03;
    }

    public String getCustom04() {
        return custom04;
    }

    public String getCustom05() {
        return custom05;
    }

    public String getCustom06() {
        return custom06;
    }

    public String getCustom07() {
        return custom07;
    }

    public String getCustom08() {
        return custom08;
    }

    public String getCustom09() {
        return custom09;
    }

    public String getCustom10() {
        return custom10;
    }

    public String getCustom11() {
        return custom11;
    }

    public String getCustom12() {
        return custom12;
    }

    public String getCustom13() {
        return custom13;
    }

    public String getCustom14() {
        return custom14;
    }

    public String getCustom15() {
        return custom15;
    }

    public String getCustom16() {
        return custom16;
    }

    public String getCustom17() {
        return custom17;
    }

    public String getCustom18() {
        return custom18;
    }

    public String getCustom19() {
        return custom19;
    }

    public String getCustom20() {
        return custom20;
    }

    public String getDepartmentOfBirth() {
        return departmentOfBirth;
    }

    public String getDriversLicenceIssueDate() {
        return driversLicenceIssueDate;
    }

    public String getDriversLicenceIssuePlace() {
        return driversLicenceIssuePlace;
    }

    public String getDriversLicenceIssuer() {
        return driversLicenceIssuer;
    }

    public String getDriversLicenceNumber() {
        return driversLicenceNumber;
    }

    public String getDriversLicenseExpiryDate() {
        return driversLicenseExpiryDate;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the stored string without interpreting it. Whether a value means frozen is for the
     * caller to decide, since no comparison happens here.
     */
    public String getFrozen() {
        return frozen;
    }

    public String getFullFirstSurname() {
        return fullFirstSurname;
    }

    public String getFullFirstname() {
        return fullFirstname;
    }

    public String getFullSecondSurname() {
        return fullSecondSurname;
    }

    /**
     * Returns the unmasked value, unlike the masked form shown by toString.
     */
    public String getFunPassword() {
        return funPassword;
    }

    public String getFunUsername() {
        return funUsername;
    }

    public String getHaveidcopyfax() {
        return haveidcopyfax;
    }

    public String getHeardFrom() {
        return heardFrom;
    }

    public String getHomeVenue() {
        return homeVenue;
    }

    public String getIban() {
        return iban;
    }

    public String getIdCardExpiryDate() {
        return idCardExpiryDate;
    }

    public String getIdCardIssueDate() {
        return idCardIssueDate;
    }

    public String getIdCardIssuePlace() {
        return idCardIssuePlace;
    }

    public String getIdCardIssuer() {
        return idCardIssuer;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIntendedGamblingVolume() {
        return intendedGamblingVolume;
    }

    /**
     * The accessor name follows the field name literally, giving getIsInternalPlayer.
     */
    public String getIsInternalPlayer() {
        return isInternalPlayer;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Independent of getUsername and getUserId; each returns only its own field.
     */
    public String getLoginName() {
        return loginName;
    }

    public String getMarkAsBlacklisted() {
        return markAsBlacklisted;
    }

    public String getMarkEmailVerified() {
        return markEmailVerified;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public String getMobilePhoneVerified() {
        return mobilePhoneVerified;
    }

    public String getNationalID() {
        return nationalID;
    }

    public String getNoBonus() {
        return noBonus;
    }

    public String getOauth2ClientId() {
        return oauth2ClientId;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public String getPassportId() {
        return passportId;
    }

    public String getPassportIssueDate() {
        return passportIssueDate;
    }

    public String getPassportIssuePlace() {
        return passportIssuePlace;
    }

    public String getPassportIssuer() {
        return passportIssuer;
    }

    /**
     * Returns the unmasked value; masking is applied only in toString.
     */
    public String getPassword() {
        return password;
    }

    public String getPayComUsername() {
        return payComUsername;
    }

    public String getPersonalId() {
        return personalId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlayerClientId() {
        return playerClientId;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public String getPlayerDormancy() {
        return playerDormancy;
    }

    public String getPlayerHash() {
        return playerHash;
    }

    /**
     * Returns the same list instance that was passed to setPlayerNetworkData, or null if it was
     * never set.
     */
    public List<NetworkPlayerData> getPlayerNetworkData() {
        return playerNetworkData;
    }

    /**
     * Returned as stored; only toString masks it.
     */
    public String getPoaProvided() {
        return poaProvided;
    }

    public String getPostOfficeBox() {
        return postOfficeBox;
    }

    public String getPrimaryDocument() {
        return primaryDocument;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProvince() {
        return province;
    }

    public String getRefererUrl() {
        return refererUrl;
    }

    public String getRegulatorLicenseeId() {
        return regulatorLicenseeId;
    }

    public String getRegulatorNetworkId() {
        return regulatorNetworkId;
    }

    /**
     * Returned as stored, with no address parsing or validation.
     */
    public String getRemoteIp() {
        return remoteIp;
    }

    public String getResidencePermitExpiryDate() {
        return residencePermitExpiryDate;
    }

    public String getResidencePermitIssueDate() {
        return residencePermitIssueDate;
    }

    public String getResidencePermitIssuePlace() {
        return residencePermitIssuePlace;
    }

    public String getResidencePermitIssuer() {
        return residencePermitIssuer;
    }

    public String getResidencePermitNumber() {
        return residencePermitNumber;
    }

    public String getSecondFirstName() {
        return secondFirstName;
    }

    public String getSerial() {
        return serial;
    }

    public String getSex() {
        return sex;
    }

    public String getSignupChannelId() {
        return signupChannelId;
    }

    public String getSignupClientChannel() {
        return signupClientChannel;
    }

    public String getSignupClientPlatform() {
        return signupClientPlatform;
    }

    public String getSignupClientVersion() {
        return signupClientVersion;
    }

    /**
     * A plain string, so comparing sign-up dates needs parsing by the caller.
     */
    public String getSignupDate() {
        return signupDate;
    }

    public String getSignupDeliveryPlatform() {
        return signupDeliveryPlatform;
    }

    public String getSignupDeviceBrowser() {
        return signupDeviceBrowser;
    }

    public String getSignupDeviceType() {
        return signupDeviceType;
    }

    public String getSignupOsName() {
        return signupOsName;
    }

    public String getSignupOsVersion() {
        return signupOsVersion;
    }

    public String getSignupVenue() {
        return signupVenue;
    }

    public String getSogeiRegionCode() {
        return sogeiRegionCode;
    }

    public String getState() {
        return state;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public String getSuspended() {
        return suspended;
    }

    public String getSyncToExternal() {
        return syncToExternal;
    }

    public String getTaxResidenceCountry() {
        return taxResidenceCountry;
    }

    public String getTaxResidenceRegion() {
        return taxResidenceRegion;
    }

    public String getTcVersion() {
        return tcVersion;
    }

    public String getTelebetAccountNumber() {
        return telebetAccountNumber;
    }

    public String getTelebetShortAccountNumber() {
        return telebetShortAccountNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the unmasked answer; toString masks it.
     */
    public String getVerificationAnswer() {
        return verificationAnswer;
    }

    public String getVerificationQuestion() {
        return verificationQuestion;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getWantMail() {
        return wantMail;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Setters also run alphabetically and store the argument as given, with no trimming,
     * validation or null check. Passing null clears the field back to its initial state.
     */
    public void setAccountBusinessPhase(String accountBusinessPhase) {
        this.accountBusinessPhase = accountBusinessPhase;
    }

    public void setActiveIdToken(String activeIdToken) {
        this.activeIdToken = activeIdToken;
    }

    public void setAdditionalDocsProvided(String additionalDocsProvided) {
        this.additionalDocsProvided = additionalDocsProvided;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the reference. Later changes to the passed object are visible through this instance
     * and in its toString.
     */
    public void setAddressDetails(AddressDetailsData addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setAgeVerificationDate(String ageVerificationDate) {
        this.ageVerificationDate = ageVerificationDate;
    }

    public void setAgeVerificationStatus(String ageVerificationStatus) {
        this.ageVerificationStatus = ageVerificationStatus;
    }

    /**
     * No format check on the PIN; any string, including an empty one, is kept.
     */
    public void setAuthenticationPIN(String authenticationPIN) {
        this.authenticationPIN = authenticationPIN;
    }

    public void setAuthenticationPhones(String authenticationPhones) {
        this.authenticationPhones = authenticationPhones;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthProvince(String birthProvince) {
        this.birthProvince = birthProvince;
    }

    public void setBlacklistedDate(String blacklistedDate) {
        this.blacklistedDate = blacklistedDate;
    }

    public void setBonusGroupId(String bonusGroupId) {
        this.bonusGroupId = bonusGroupId;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setCasinoNickname(String casinoNickname) {
        this.casinoNickname = casinoNickname;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * Accepts any string; no format or range is enforced for the timestamp.
     */
    public void setChangeTimestamp(String changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }

    public void setClientSkin(String clientSkin) {
        this.clientSkin = clientSkin;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setContactAddress(ContactAddressData contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Keeps the caller's list itself. An unmodifiable list passed in stays unmodifiable when read
     * back through the getter.
     */
    public void setContactPreferences(List<ContactChannelSettingData> contactPreferences) {
        this.contactPreferences = contactPreferences;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCreferer(String creferer) {
        this.creferer = creferer;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Each custom setter overwrites only its own slot and leaves the other nineteen untouched.
     */
    public void setCustom01(String custom01) {
        this.custom01 = custom01;
    }

    public void setCustom02(String custom02) {
        this.custom02 = custom02;
    }

    public void setCustom03(String custom03) {
        this.custom03 = custom03;
    }

    public void setCustom04(String custom04) {
        this.custom04 = custom04;
    }

    public void setCustom05(String custom05) {
        this.custom05 = custom05;
    }

    public void setCustom06(String custom06) {
        this.custom06 = custom06;
    }

    public void setCustom07(String custom07) {
        this.custom07 = custom07;
    }

    public void setCustom08(String custom08) {
        this.custom08 = custom08;
    }

    public void setCustom09(String custom09) {
        this.custom09 = custom09;
    }

    public void setCustom10(String custom10) {
        this.custom10 = custom10;
    }

    public void setCustom11(String custom11) {
        this.custom11 = custom11;
    }

    public void setCustom12(String custom12) {
        this.custom12 = custom12;
    }

    public void setCustom13(String custom13) {
        this.custom13 = custom13;
    }

    public void setCustom14(String custom14) {
        this.custom14 = custom14;
    }

    public void setCustom15(String custom15) {
        this.custom15 = custom15;
    }

    public void setCustom16(String custom16) {
        this.custom16 = custom16;
    }

    public void setCustom17(String custom17) {
        this.custom17 = custom17;
    }

    public void setCustom18(String custom18) {
        this.custom18 = custom18;
    }

    public void setCustom19(String custom19) {
        this.custom19 = custom19;
    }

    public void setCustom20(String custom20) {
        this.custom20 = custom20;
    }

    public void setDepartmentOfBirth(String departmentOfBirth) {
        this.departmentOfBirth = departmentOfBirth;
    }

    public void setDriversLicenceIssueDate(String driversLicenceIssueDate) {
        this.driversLicenceIssueDate = driversLicenceIssueDate;
    }

    public void setDriversLicenceIssuePlace(String driversLicenceIssuePlace) {
        this.driversLicenceIssuePlace = driversLicenceIssuePlace;
    }

    public void setDriversLicenceIssuer(String driversLicenceIssuer) {
        this.driversLicenceIssuer = driversLicenceIssuer;
    }

    public void setDriversLicenceNumber(String driversLicenceNumber) {
        this.driversLicenceNumber = driversLicenceNumber;
    }

    public void setDriversLicenseExpiryDate(String driversLicenseExpiryDate) {
        this.driversLicenseExpiryDate = driversLicenseExpiryDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Accepts any string. The field is not tied to suspended or markAsBlacklisted.
     */
    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setFullFirstSurname(String fullFirstSurname) {
        this.fullFirstSurname = fullFirstSurname;
    }

    public void setFullFirstname(String fullFirstname) {
        this.fullFirstname = fullFirstname;
    }

    public void setFullSecondSurname(String fullSecondSurname) {
        this.fullSecondSurname = fullSecondSurname;
    }

    /**
     * Stored as given; only toString masks it.
     */
    public void setFunPassword(String funPassword) {
        this.funPassword = funPassword;
    }

    public void setFunUsername(String funUsername) {
        this.funUsername = funUsername;
    }

    public void setHaveidcopyfax(String haveidcopyfax) {
        this.haveidcopyfax = haveidcopyfax;
    }

    public void setHeardFrom(String heardFrom) {
        this.heardFrom = heardFrom;
    }

    public void setHomeVenue(String homeVenue) {
        this.homeVenue = homeVenue;
    }

    /**
     * Stored as given, with no structure or checksum check.
     */
    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIdCardExpiryDate(String idCardExpiryDate) {
        this.idCardExpiryDate = idCardExpiryDate;
    }

    public void setIdCardIssueDate(String idCardIssueDate) {
        this.idCardIssueDate = idCardIssueDate;
    }

    public void setIdCardIssuePlace(String idCardIssuePlace) {
        this.idCardIssuePlace = idCardIssuePlace;
    }

    public void setIdCardIssuer(String idCardIssuer) {
        this.idCardIssuer = idCardIssuer;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIntendedGamblingVolume(String intendedGamblingVolume) {
        this.intendedGamblingVolume = intendedGamblingVolume;
    }

    /**
     * Pairs with getIsInternalPlayer. Both names follow the field name, which is what bean tools
     * match on.
     */
    public void setIsInternalPlayer(String isInternalPlayer) {
        this.isInternalPlayer = isInternalPlayer;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMarkAsBlacklisted(String markAsBlacklisted) {
        this.markAsBlacklisted = markAsBlacklisted;
    }

    public void setMarkEmailVerified(String markEmailVerified) {
        this.markEmailVerified = markEmailVerified;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public void setMobilePhoneVerified(String mobilePhoneVerified) {
        this.mobilePhoneVerified = mobilePhoneVerified;
    }

    public void setNationalID(String nationalID) {
        this.nationalID = nationalID;
    }

    public void setNoBonus(String noBonus) {
        this.noBonus = noBonus;
    }

    public void setOauth2ClientId(String oauth2ClientId) {
        this.oauth2ClientId = oauth2ClientId;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public void setPassportIssuePlace(String passportIssuePlace) {
        this.passportIssuePlace = passportIssuePlace;
    }

    public void setPassportIssuer(String passportIssuer) {
        this.passportIssuer = passportIssuer;
    }

    /**
     * Stored as given. toString masks it, but getPassword returns it in full.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayComUsername(String payComUsername) {
        this.payComUsername = payComUsername;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlayerClientId(String playerClientId) {
        this.playerClientId = playerClientId;
    }

    public void setPlayerCode(String playerCode) {
        this.playerCode = playerCode;
    }

    public void setPlayerDormancy(String playerDormancy) {
        this.playerDormancy = playerDormancy;
    }

    public void setPlayerHash(String playerHash) {
        this.playerHash = playerHash;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setPlayerNetworkData(List<NetworkPlayerData> playerNetworkData) {
        this.playerNetworkData = playerNetworkData;
    }

    /**
     * Stored as given; only toString masks it.
     */
    public void setPoaProvided(String poaProvided) {
        this.poaProvided = poaProvided;
    }

    public void setPostOfficeBox(String postOfficeBox) {
        this.postOfficeBox = postOfficeBox;
    }

    public void setPrimaryDocument(String primaryDocument) {
        this.primaryDocument = primaryDocument;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefererUrl(String refererUrl) {
        this.refererUrl = refererUrl;
    }

    public void setRegulatorLicenseeId(String regulatorLicenseeId) {
        this.regulatorLicenseeId = regulatorLicenseeId;
    }

    public void setRegulatorNetworkId(String regulatorNetworkId) {
        this.regulatorNetworkId = regulatorNetworkId;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public void setResidencePermitExpiryDate(String residencePermitExpiryDate) {
        this.residencePermitExpiryDate = residencePermitExpiryDate;
    }

    public void setResidencePermitIssueDate(String residencePermitIssueDate) {
        this.residencePermitIssueDate = residencePermitIssueDate;
    }

    public void setResidencePermitIssuePlace(String residencePermitIssuePlace) {
        this.residencePermitIssuePlace = residencePermitIssuePlace;
    }

    public void setResidencePermitIssuer(String residencePermitIssuer) {
        this.residencePermitIssuer = residencePermitIssuer;
    }

    public void setResidencePermitNumber(String residencePermitNumber) {
        this.residencePermitNumber = residencePermitNumber;
    }

    public void setSecondFirstName(String secondFirstName) {
        this.secondFirstName = secondFirstName;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignupChannelId(String signupChannelId) {
        this.signupChannelId = signupChannelId;
    }

    public void setSignupClientChannel(String signupClientChannel) {
        this.signupClientChannel = signupClientChannel;
    }

    public void setSignupClientPlatform(String signupClientPlatform) {
        this.signupClientPlatform = signupClientPlatform;
    }

    public void setSignupClientVersion(String signupClientVersion) {
        this.signupClientVersion = signupClientVersion;
    }

    /**
     * Stored as given, without parsing.
     */
    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public void setSignupDeliveryPlatform(String signupDeliveryPlatform) {
        this.signupDeliveryPlatform = signupDeliveryPlatform;
    }

    public void setSignupDeviceBrowser(String signupDeviceBrowser) {
        this.signupDeviceBrowser = signupDeviceBrowser;
    }

    public void setSignupDeviceType(String signupDeviceType) {
        this.signupDeviceType = signupDeviceType;
    }

    public void setSignupOsName(String signupOsName) {
        this.signupOsName = signupOsName;
    }

    public void setSignupOsVersion(String signupOsVersion) {
        this.signupOsVersion = signupOsVersion;
    }

    public void setSignupVenue(String signupVenue) {
        this.signupVenue = signupVenue;
    }

    public void setSogeiRegionCode(String sogeiRegionCode) {
        this.sogeiRegionCode = sogeiRegionCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public void setSuspended(String suspended) {
        this.suspended = suspended;
    }

    public void setSyncToExternal(String syncToExternal) {
        this.syncToExternal = syncToExternal;
    }

    public void setTaxResidenceCountry(String taxResidenceCountry) {
        this.taxResidenceCountry = taxResidenceCountry;
    }

    public void setTaxResidenceRegion(String taxResidenceRegion) {
        this.taxResidenceRegion = taxResidenceRegion;
    }

    public void setTcVersion(String tcVersion) {
        this.tcVersion = tcVersion;
    }

    public void setTelebetAccountNumber(String telebetAccountNumber) {
        this.telebetAccountNumber = telebetAccountNumber;
    }

    public void setTelebetShortAccountNumber(String telebetShortAccountNumber) {
        this.telebetShortAccountNumber = telebetShortAccountNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stored as given; only toString masks it.
     */
    public void setVerificationAnswer(String verificationAnswer) {
        this.verificationAnswer = verificationAnswer;
    }

    public void setVerificationQuestion(String verificationQuestion) {
        this.verificationQuestion = verificationQuestion;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setWantMail(String wantMail) {
        this.wantMail = wantMail;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Renders "GetPlayerInfoInfo [" followed by name=value pairs in field declaration order, not
     * in the alphabetical order of the accessors. For a fresh instance the text starts
     * "GetPlayerInfoInfo [changeTimestamp=null, playerNetworkData=null, casinoName=null, ..." and
     * ends with the superclass output inside its own brackets.
     */
    @Override
	public String toString() {
		// One builder collects every pair, and the string is produced once at the end.
		StringBuilder builder = new StringBuilder();
		builder.append("GetPlayerInfoInfo [");
		// StringBuilder.append writes a null reference as the four letters null, so unset fields
		// never throw here.
		builder.append("changeTimestamp=").append(changeTimestamp).append(", ");
		// A list is appended through its own toString. For standard lists this prints each
		// element's toString, comma-separated, inside square brackets.
		builder.append("playerNetworkData=").append(playerNetworkData).append(", ");
		builder.append("casinoName=").append(casinoName).append(", ");
		builder.append("username=").append(username).append(", ");
		builder.append("address=").append(address).append(", ");
		builder.append("birthDate=").append(birthDate).append(", ");
		builder.append("bonusGroupId=").append(bonusGroupId).append(", ");
		builder.append("cellphone=").append(cellphone).append(", ");
		builder.append("city=").append(city).append(", ");
		builder.append("countryCode=").append(countryCode).append(", ");
		builder.append("coupon=").append(coupon).append(", ");
		builder.append("currency=").append(currency).append(", ");
		builder.append("custom01=").append(custom01).append(", ");
		builder.append("custom02=").append(custom02).append(", ");
		builder.append("custom03=").append(custom03).append(", ");
		builder.append("custom04=").append(custom04).append(", ");
		builder.append("custom05=").append(custom05).append(", ");
		builder.append("custom06=").append(custom06).append(", ");
		builder.append("custom07=").append(custom07).append(", ");
		builder.append("custom08=").append(custom08).append(", ");
		builder.append("email=").append(email).append(", ");
		builder.append("fax=").append(fax).append(", ");
		builder.append("firstName=").append(firstName).append(", ");
		builder.append("funUsername=").append(funUsername).append(", ");
		// getMaskedValue stands in for the raw text. The same call is used for authenticationPIN,
		// password, verificationAnswer and poaProvided below, and every other field is appended as
		// stored.
		builder.append("funPassword=").append(SecurityUtils.getMaskedValue(funPassword)).append(", ");
		builder.append("lastName=").append(lastName).append(", ");
		builder.append("noBonus=").append(noBonus).append(", ");
		builder.append("occupation=").append(occupation).append(", ");
		builder.append("phone=").append(phone).append(", ");
		builder.append("sex=").append(sex).append(", ");
		builder.append("state=").append(state).append(", ");
		builder.append("title=").append(title).append(", ");
		builder.append("vipLevel=").append(vipLevel).append(", ");
		builder.append("wantMail=").append(wantMail).append(", ");
		builder.append("workPhone=").append(workPhone).append(", ");
		builder.append("zip=").append(zip).append(", ");
		builder.append("advertiser=").append(advertiser).append(", ");
		builder.append("bannerId=").append(bannerId).append(", ");
		builder.append("clientType=").append(clientType).append(", ");
		builder.append("creferer=").append(creferer).append(", ");
		builder.append("language=").append(language).append(", ");
		builder.append("profileId=").append(profileId).append(", ");
		builder.append("refererUrl=").append(refererUrl).append(", ");
		builder.append("serial=").append(serial).append(", ");
		builder.append("remoteIp=").append(remoteIp).append(", ");
		builder.append("authenticationPhones=").append(authenticationPhones).append(", ");
		// Masked, while authenticationPhones on the previous line is printed in full.
		builder.append("authenticationPIN=").append(SecurityUtils.getMaskedValue(authenticationPIN)).append(", ");
		builder.append("signupDate=").append(signupDate).append(", ");
		builder.append("signupClientVersion=").append(signupClientVersion).append(", ");
		builder.append("signupChannelId=").append(signupChannelId).append(", ");
		builder.append("membershipLevel=").append(membershipLevel).append(", ");
		// Masked here, while username and funUsername are printed as stored.
		builder.append("password=").append(SecurityUtils.getMaskedValue(password)).append(", ");
		builder.append("countryOfBirth=").append(countryOfBirth).append(", ");
		builder.append("cityOfBirth=").append(cityOfBirth).append(", ");
		builder.append("departmentOfBirth=").append(departmentOfBirth).append(", ");
		builder.append("externalId=").append(externalId).append(", ");
		builder.append("personalId=").append(personalId).append(", ");
		builder.append("sogeiRegionCode=").append(sogeiRegionCode).append(", ");
		builder.append("birthProvince=").append(birthProvince).append(", ");
		builder.append("province=").append(province).append(", ");
		builder.append("citizenship=").append(citizenship).append(", ");
		builder.append("postOfficeBox=").append(postOfficeBox).append(", ");
		// From here down to idCardIssueDate, document numbers, places, issuers and dates are
		// appended as stored.
		builder.append("passportId=").append(passportId).append(", ");
		builder.append("idCardNumber=").append(idCardNumber).append(", ");
		builder.append("driversLicenceNumber=").append(driversLicenceNumber).append(", ");
		builder.append("passportIssuePlace=").append(passportIssuePlace).append(", ");
		builder.append("driversLicenceIssuePlace=").append(driversLicenceIssuePlace).append(", ");
		builder.append("idCardIssuePlace=").append(idCardIssuePlace).append(", ");
		builder.append("passportIssuer=").append(passportIssuer).append(", ");
		builder.append("driversLicenceIssuer=").append(driversLicenceIssuer).append(", ");
		builder.append("idCardIssuer=").append(idCardIssuer).append(", ");
		builder.append("passportIssueDate=").append(passportIssueDate).append(", ");
		builder.append("driversLicenceIssueDate=").append(driversLicenceIssueDate).append(", ");
		builder.append("idCardIssueDate=").append(idCardIssueDate).append(", ");
		// Second run of custom fields, placed here because toString mirrors their later
		// declaration.
		builder.append("custom09=").append(custom09).append(", ");
		builder.append("custom10=").append(custom10).append(", ");
		builder.append("custom11=").append(custom11).append(", ");
		builder.append("custom12=").append(custom12).append(", ");
		builder.append("custom13=").append(custom13).append(", ");
		builder.append("custom14=").append(custom14).append(", ");
		builder.append("custom15=").append(custom15).append(", ");
		builder.append("custom16=").append(custom16).append(", ");
		builder.append("custom17=").append(custom17).append(", ");
		builder.append("custom18=").append(custom18).append(", ");
		builder.append("custom19=").append(custom19).append(", ");
		builder.append("custom20=").append(custom20).append(", ");
		builder.append("primaryDocument=").append(primaryDocument).append(", ");
		builder.append("tcVersion=").append(tcVersion).append(", ");
		builder.append("verificationQuestion=").append(verificationQuestion).append(", ");
		// Only the answer is masked; the question on the line above is shown as stored.
		builder.append("verificationAnswer=").append(SecurityUtils.getMaskedValue(verificationAnswer)).append(", ");
		builder.append("frozen=").append(frozen).append(", ");
		builder.append("clientSkin=").append(clientSkin).append(", ");
		builder.append("regulatorNetworkId=").append(regulatorNetworkId).append(", ");
		builder.append("regulatorLicenseeId=").append(regulatorLicenseeId).append(", ");
		builder.append("comments=").append(comments).append(", ");
		builder.append("intendedGamblingVolume=").append(intendedGamblingVolume).append(", ");
		builder.append("telebetAccountNumber=").append(telebetAccountNumber).append(", ");
		builder.append("telebetShortAccountNumber=").append(telebetShortAccountNumber).append(", ");
		builder.append("signupClientPlatform=").append(signupClientPlatform).append(", ");
		builder.append("heardFrom=").append(heardFrom).append(", ");
		builder.append("fullFirstname=").append(fullFirstname).append(", ");
		builder.append("fullFirstSurname=").append(fullFirstSurname).append(", ");
		builder.append("fullSecondSurname=").append(fullSecondSurname).append(", ");
		builder.append("taxResidenceRegion=").append(taxResidenceRegion).append(", ");
		builder.append("isInternalPlayer=").append(isInternalPlayer).append(", ");
		builder.append("suspended=").append(suspended).append(", ");
		builder.append("playerHash=").append(playerHash).append(", ");
		builder.append("accountBusinessPhase=").append(accountBusinessPhase).append(", ");
		builder.append("signupVenue=").append(signupVenue).append(", ");
		builder.append("signupDeviceType=").append(signupDeviceType).append(", ");
		builder.append("secondFirstName=").append(secondFirstName).append(", ");
		builder.append("playerDormancy=").append(playerDormancy).append(", ");
		builder.append("playerCode=").append(playerCode).append(", ");
		builder.append("signupClientChannel=").append(signupClientChannel).append(", ");
		builder.append("signupDeliveryPlatform=").append(signupDeliveryPlatform).append(", ");
		builder.append("signupDeviceBrowser=").append(signupDeviceBrowser).append(", ");
		builder.append("signupOsName=").append(signupOsName).append(", ");
		builder.append("signupOsVersion=").append(signupOsVersion).append(", ");
		builder.append("ageVerificationStatus=").append(ageVerificationStatus).append(", ");
		builder.append("ageVerificatioDate=").append(ageVerificationDate).append(", ");
		// Appended through the list's toString, so each ContactChannelSettingData appears as its
		// own toString renders it.
		builder.append("contactPreferences=").append(contactPreferences).append(", ");
		builder.append("iban=").append(iban).append(", ");
		builder.append("mobilePhoneVerified=").append(mobilePhoneVerified).append(", ");
		builder.append("markEmailVerified=").append(markEmailVerified).append(", ");
		builder.append("taxResidenceCountry=").append(taxResidenceCountry).append(", ");
		builder.append("passportExpiryDate=").append(passportExpiryDate).append(", ");
		builder.append("driversLicenseExpiryDate=").append(driversLicenseExpiryDate).append(", ");
		builder.append("idCardExpiryDate=").append(idCardExpiryDate).append(", ");
		builder.append("activeIdToken=").append(activeIdToken).append(", ");
		builder.append("syncToExternal=").append(syncToExternal).append(", ");
		builder.append("oauth2ClientId=").append(oauth2ClientId).append(", ");
		builder.append("payComUsername=").append(payComUsername).append(", ");
		builder.append("supportNumber=").append(supportNumber).append(", ");
		builder.append("nationalID=").append(nationalID).append(", ");
		builder.append("homeVenue=").append(homeVenue).append(", ");
		// Nested objects print through their own toString, and a null reference prints as null.
		builder.append("addressDetails=").append(addressDetails).append(", ");
		builder.append("contactAddress=").append(contactAddress).append(", ");
		builder.append("casinoNickname=").append(casinoNickname).append(", ");
		builder.append("markAsBlacklisted=").append(markAsBlacklisted).append(", ");
		builder.append("blacklistedDate=").append(blacklistedDate).append(", ");
		builder.append("haveidcopyfax=").append(haveidcopyfax).append(", ");
		builder.append("playerClientId=").append(playerClientId).append(", ");
		builder.append("additionalDocsProvided=").append(additionalDocsProvided).append(", ");
		builder.append("bankAccountNumber=").append(bankAccountNumber).append(", ");
		builder.append("userId=").append(userId).append(", ");
		builder.append("residencePermitNumber=").append(residencePermitNumber).append(", ");
		builder.append("residencePermitIssuer=").append(residencePermitIssuer).append(", ");
		builder.append("residencePermitIssuePlace=").append(residencePermitIssuePlace).append(", ");
		builder.append("residencePermitIssueDate=").append(residencePermitIssueDate).append(", ");
		builder.append("residencePermitExpiryDate=").append(residencePermitExpiryDate).append(", ");
		builder.append("loginName=").append(loginName).append(", ");
		// The fifth and last masked value. Like every earlier pair, it ends with ", ".
		builder.append("poaProvided=").append(SecurityUtils.getMaskedValue(poaProvided)).append(", ");
		// Because the poaProvided pair already ends with ", ", the output finishes like
		// "poaProvided=<masked>, [<superclass text>]]". The inner brackets wrap super.toString(),
		// and the final bracket closes the one opened after the class name.
		builder.append("[").append(super.toString()).append("]").append("]");
		return builder.toString();
	}
}
