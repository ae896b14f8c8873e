package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.List;

/**
 * URLs array and _type property.
 *
 */
public class GetUrls2ResponseInfo extends AbstractCasinoGameInfo {

    /**
     * The leading underscore is kept in the accessor names get_type and set_type, so renaming the
     * field alone would not change them.
     */
    private String _type;

    private List<GetUrls2ResponseData> urls;

    public List<GetUrls2ResponseData> getUrls() {
        return urls;
    }

    public String get_type() {
        return _type;
    }

    public void setUrls(List<GetUrls2ResponseData> urls) {
        this.urls = urls;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetUrls2ResponseInfo{");
        sb.append("_type='").append(_type).append('\'');
        // The list is printed through its own toString inside quotes, so each entry uses the data
        // class's format and a null list shows as 'null'.
        sb.append(", urls='").append(urls).append('\'');
        // Parent fields are appended after this class's own, inside the same braces.
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
