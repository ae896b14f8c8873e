/*
 * Holds a list of GetUrlsResponseUrlNewWrapper entries in a class that extends
 * AbstractCorrelationIdInfo. The list is stored and returned by reference and stays null until
 * setUrlList is called.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class UMSGetUrlsNewInfo extends AbstractCorrelationIdInfo implements IInfo {

    private List<com.bralevo.core.client.ums.info.GetUrlsResponseUrlNewWrapper> urlList;

    public UMSGetUrlsNewInfo() {
    }

    public List<com.bralevo.core.client.ums.info.GetUrlsResponseUrlNewWrapper> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<com.bralevo.core.client.ums.info.GetUrlsResponseUrlNewWrapper> urlList) {
        this.urlList = urlList;
    }
}
