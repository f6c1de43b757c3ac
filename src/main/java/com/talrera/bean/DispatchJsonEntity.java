/*
 * Models a dispatch response in two parts: version information and a map of server addresses.
 * InfoMapBean mixes private fields reached through getters and setters (domain, download URL, IM
 * port, maintenance value, PHP API, wap) with public fields read directly (newWebDomain, imIp,
 * logs, rtmpDomain, expressUrl, java, dollPhpApi). Every address value is a string, including the
 * port.
 */
package com.talrera.bean;

public class DispatchJsonEntity {

    private VersionInfoBean versionInfo;
    private InfoMapBean infoMap;

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfoBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    public InfoMapBean getInfoMap() {
        return infoMap;
    }

    public void setInfoMap(InfoMapBean infoMap) {
        this.infoMap = infoMap;
    }

    public static class InfoMapBean {

        private String domain;//  域名
        private String downloadUrl;//  APP最新下载地址
        /**
         * Kept as a String, so callers must parse it before using it as a port number.
         */
        private String imPort;
        /**
         * Per its comment, one string carries either the maintenance flag or the maintenance page
         * address, and callers must tell which.
         */
        private String mainTain;// 是否维护  1是 0 否 维护页面地址
        private String phpApi;// 接口请求地址
        public String newWebDomain;
        public String imIp;
        public String logs;
        public String rtmpDomain;
        private String wap;// 游戏推流地址
        public String expressUrl;
        public String java;
        public String dollPhpApi;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getImPort() {
            return imPort;
        }

        public void setImPort(String imPort) {
            this.imPort = imPort;
        }



        public String getMainTain() {
            return mainTain;
        }

        public void setMainTain(String mainTain) {
            this.mainTain = mainTain;
        }



        public String getPhpApi() {
            return phpApi;
        }

        public void setPhpApi(String phpApi) {
            this.phpApi = phpApi;
        }



        public String getWap() {
            return wap;
        }

        public void setWap(String wap) {
            this.wap = wap;
        }


    }
}
