/*
 * Describes an advert payload: a single oneAdvert string, a list of AdsDTO entries and eleven int
 * fields, cocoa through cocok, on the outer object. Each AdsDTO carries one item's display and
 * link data: title, icons for two states, two colours, link and link type, codes with a parent
 * code and path, sort code, device type, language and hide status. Callers build or receive a
 * DayAdsModel, walk getAds() and read each entry's getters; nothing here sorts, filters or checks
 * the entries. Neither class implements Serializable.
 */
package com.stream.aplikasi.day_model.day_other;

import java.util.List;

public class DayAdsModel {

    /**
     * These int fields belong to the outer object only and default to 0; AdsDTO has none of them.
     */
    private int cocoa;
    private int cocob;
    private int cococ;
    private int cocod;
    private int cocoe;
    private int cocof;
    private int cocog;
    private int cocoh;
    private int cocoi;
    private int cocoj;
    private int cocok;

    /**
     * oneAdvert is an independent String, and nothing ties it to the ads list.
     */
    private String oneAdvert;
    /**
     * ads is null until setAds is called, so code iterating getAds() must handle null as well as
     * an empty list.
     */
    private List<AdsDTO> ads;

    public List<AdsDTO> getAds() {
        return ads;
    }

    public int getCocoa() {
        return cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public String getOneAdvert() {
        return oneAdvert;
    }

    /**
     * The list reference is stored as given, not copied, so later additions or removals by the
     * caller show through getAds, and changes made through getAds reach the caller's list.
     */
    public void setAds(List<AdsDTO> ads) {
        this.ads = ads;
    }
    
    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }
    
    public void setCocob(int cocob) {
        this.cocob = cocob;
    }
    
    public void setCococ(int cococ) {
        this.cococ = cococ;
    }
    
    public void setCocod(int cocod) {
        this.cocod = cocod;
    }
    
    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }
    
    public void setCocof(int cocof) {
        this.cocof = cocof;
    }
    
    public void setCocog(int cocog) {
        this.cocog = cocog;
    }
    
    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }
    
    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }
    
    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }
    
    public void setCocok(int cocok) {
        this.cocok = cocok;
    }
    
    public void setOneAdvert(String oneAdvert) {
        this.oneAdvert = oneAdvert;
    }

    /**
     * Being static, an AdsDTO can be created without an outer instance, for example with new
     * DayAdsModel.AdsDTO().
     */
    public static class AdsDTO {

        /**
         * deviceType, sortCode and hideStatus are ints defaulting to 0, so an entry built without
         * them reads 0 for each.
         */
        private int deviceType;
        private String bizType;
        /**
         * sortCode is only stored. The ads list keeps whatever order it was given, so ordering by
         * sortCode is left to the caller.
         */
        private int sortCode;
        private String bizDesc;
        private String language;
        private String title;
        private String icon;
        private String iconActive;
        private String key;
        private String linkType;
        /**
         * parentCode and codePath are plain Strings, and no link to other entries or to code is
         * enforced here.
         */
        private String parentCode;
        private String code;
        private String codePath;
        private int hideStatus;
        private String normalColor;
        private String selectColor;
        private String link;

        public String getBizDesc() {
            return bizDesc;
        }

        public String getBizType() {
            return bizType;
        }

        public String getCode() {
            return code;
        }

        public String getCodePath() {
            return codePath;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getHideStatus() {
            return hideStatus;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Pairs with getIcon; the two are independent Strings and either may be null.
         */
        public String getIconActive() {
            return iconActive;
        }

        public String getKey() {
            return key;
        }

        public String getLanguage() {
            return language;
        }

        public String getLink() {
            return link;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getNormalColor() {
            return normalColor;
        }

        public String getParentCode() {
            return parentCode;
        }

        /**
         * The colour pair works the same way, with normalColor and selectColor stored separately
         * and never checked.
         */
        public String getSelectColor() {
            return selectColor;
        }

        /**
         * Returns the stored value only; two entries may share a sortCode, since nothing checks
         * for duplicates.
         */
        public int getSortCode() {
            return sortCode;
        }

        public String getTitle() {
            return title;
        }

        public void setBizDesc(String bizDesc) {
            this.bizDesc = bizDesc;
        }
    
        public void setBizType(String bizType) {
            this.bizType = bizType;
        }
    
        public void setCode(String code) {
            this.code = code;
        }
    
        public void setCodePath(String codePath) {
            this.codePath = codePath;
        }
    
        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
    
        public void setHideStatus(int hideStatus) {
            this.hideStatus = hideStatus;
        }
    
        public void setIcon(String icon) {
            this.icon = icon;
        }
    
        public void setIconActive(String iconActive) {
            this.iconActive = iconActive;
        }
    
        public void setKey(String key) {
            this.key = key;
        }
    
        public void setLanguage(String language) {
            this.language = language;
        }
    
        public void setLink(String link) {
            this.link = link;
        }
    
        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }
    
        public void setNormalColor(String normalColor) {
            this.normalColor = normalColor;
        }
    
        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }
    
        public void setSelectColor(String selectColor) {
            this.selectColor = selectColor;
        }
    
        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }
    
        public void setTitle(String title) {
            this.title = title;
        }
        
    }
}
