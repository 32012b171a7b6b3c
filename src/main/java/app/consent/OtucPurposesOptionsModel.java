/*
 * Holds one consent purpose option as twelve public String fields. Flags such as canDelete and
 * isDefault, and the order value, are kept as text rather than booleans or numbers. toString
 * renders all of them as one readable line.
 */
package app.consent;

public class OtucPurposesOptionsModel {

    public String id;
    public String canDelete;
    public String name;
    public String integrationKey;
    public String label;
    public String order;
    public String isDefault;
    public String userConsentStatus;
    public String purposeOptionId;
    public String purposeId;
    public String customPrefId;
    public String purposeTopicId;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as the text null inside
        // quotes, for example id='null'.
        return "OTUCPurposesOptionsModel{" +
                "id='" + id + '\'' +
                ", canDelete='" + canDelete + '\'' +
                ", name='" + name + '\'' +
                ", integrationKey='" + integrationKey + '\'' +
                ", label='" + label + '\'' +
                ", order='" + order + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", userConsentStatus='" + userConsentStatus + '\'' +
                ", purposeOptionId='" + purposeOptionId + '\'' +
                ", purposeId='" + purposeId + '\'' +
                ", customPrefId='" + customPrefId + '\'' +
                ", purposeTopicId='" + purposeTopicId + '\'' +
                '}';
    }
}
