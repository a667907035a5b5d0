/*
 * Groups two parts used together. A Bucket holds a bucket name, an endpoint and one path prefix
 * per kind of upload. A Credentials holds an access key id, a key secret, a security token and an
 * expiration. Both parts start null and are filled only through setters, so a caller must check
 * both before using them. The expiration is an unparsed String, so checking whether the
 * credentials still hold means parsing it against the current time.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * 阿里云 OSS 上传凭证: bucket 与临时密钥
 */
public class TokenBean implements Serializable {

    private Bucket bucket;
    private Credentials credentials;

    public Bucket getBucket() {
        return bucket;
    }

    public void setBucket(Bucket bucket) {
        this.bucket = bucket;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    /**
     * Java serialization of a TokenBean writes every field here, the secret and token included,
     * since none is transient.
     */
    public static class Credentials implements Serializable {

        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expiration;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }
    }

    /**
     * OSS bucket 名称、地址与各类文件的保存路径前缀
     */
    public static class Bucket implements Serializable {

        private String bucketName;
        /**
         * endPoint and bucketName are independent strings, and neither is checked against the
         * other.
         */
        private String endPoint;
        /**
         * Each of the six prefixes is a separate field. Nothing here maps a kind of upload to its
         * prefix, so the caller must pick the right getter.
         */
        private String headpicSaveUrl;
        private String foodSaveUrl;
        private String foodliveSaveUrl;
        private String dynamicSaveUrl;
        private String signSaveUrl;
        private String personalCardUrl;

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getHeadpicSaveUrl() {
            return headpicSaveUrl;
        }

        public void setHeadpicSaveUrl(String headpicSaveUrl) {
            this.headpicSaveUrl = headpicSaveUrl;
        }

        public String getFoodSaveUrl() {
            return foodSaveUrl;
        }

        public void setFoodSaveUrl(String foodSaveUrl) {
            this.foodSaveUrl = foodSaveUrl;
        }

        public String getFoodliveSaveUrl() {
            return foodliveSaveUrl;
        }

        public void setFoodliveSaveUrl(String foodliveSaveUrl) {
            this.foodliveSaveUrl = foodliveSaveUrl;
        }

        public String getDynamicSaveUrl() {
            return dynamicSaveUrl;
        }

        public void setDynamicSaveUrl(String dynamicSaveUrl) {
            this.dynamicSaveUrl = dynamicSaveUrl;
        }

        public String getSignSaveUrl() {
            return signSaveUrl;
        }

        public void setSignSaveUrl(String signSaveUrl) {
            this.signSaveUrl = signSaveUrl;
        }

        public String getPersonalCardUrl() {
            return personalCardUrl;
        }

        public void setPersonalCardUrl(String personalCardUrl) {
            this.personalCardUrl = personalCardUrl;
        }
    }
}
