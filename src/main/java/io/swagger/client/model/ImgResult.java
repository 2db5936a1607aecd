/*
 * Carries two image addresses plus an error, all filled by Gson: the full image comes from img and
 * the thumbnail from img_thumb. The URLs are kept as plain Strings with no parsing or checks, so
 * an empty or malformed value passes straight through. The class implements Serializable, so Java
 * serialization also writes the error field. That succeeds only when the ApiError held there can
 * itself be serialized.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * An uploaded image, or one image of a message; error is set only on an upload answer.
 */
@ApiModel(description = "图片")
public class ImgResult implements Serializable {
    @SerializedName("img")
    private String img = null;

    @SerializedName("img_thumb")
    private String imgThumb = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 图片url
     **/
    @ApiModelProperty(value = "图片url")
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 缩略图url
     **/
    @ApiModelProperty(value = "缩略图url")
    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    @ApiModelProperty(value = "")
    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImgResult imgResult = (ImgResult) o;
        // Each field is compared only with its own counterpart. Two results with the full and
        // thumbnail URLs swapped are therefore not equal.
        return (this.img == null ? imgResult.img == null : this.img.equals(imgResult.img))
                && (this.imgThumb == null ? imgResult.imgThumb == null : this.imgThumb.equals(imgResult.imgThumb))
                && (this.error == null ? imgResult.error == null : this.error.equals(imgResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Three null fields give 17, 527, 16337 and then 506447. A field that is set adds its
        // String hash at its own step instead of 0.
        result = 31 * result + (this.img == null ? 0 : this.img.hashCode());
        result = 31 * result + (this.imgThumb == null ? 0 : this.imgThumb.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ImgResult {\n");
        sb.append("  img: ").append(img).append("\n");
        sb.append("  imgThumb: ").append(imgThumb).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
