/*
 * Holds one string key and one string value, which Gson maps to the JSON names str_key and
 * str_value. Equality, hashing and the text form all use both fields, and each treats null as a
 * value of its own. So two pairs with null keys and equal values are equal.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "字符串键值对")
public class StrKVPair {
    @SerializedName("str_key")
    private String strKey = null;

    @SerializedName("str_value")
    private String strValue = null;

    /**
     * 键
     **/
    @ApiModelProperty(value = "键")
    public String getStrKey() {
        return strKey;
    }

    public void setStrKey(String strKey) {
        this.strKey = strKey;
    }

    /**
     * 值
     **/
    @ApiModelProperty(value = "值")
    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass is never equal to
        // a plain StrKVPair.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StrKVPair strKVPair = (StrKVPair) o;
        return (this.strKey == null ? strKVPair.strKey == null : this.strKey.equals(strKVPair.strKey))
                && (this.strValue == null ? strKVPair.strValue == null : this.strValue.equals(strKVPair.strValue));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Example: key "a" (hash 97) with a null value gives (31*17+97)*31+0 = 19344.
        result = 31 * result + (this.strKey == null ? 0 : this.strKey.hashCode());
        result = 31 * result + (this.strValue == null ? 0 : this.strValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StrKVPair {\n");
        sb.append("  strKey: ").append(strKey).append("\n");
        sb.append("  strValue: ").append(strValue).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
