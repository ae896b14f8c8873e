/*
 * Notification payload announcing a change in a user's balances. It holds a timestamp string, a
 * list of DynamicBalanceInfo entries and a list of GoldenChipsBalance entries, and is tied to a
 * window session through IWindowSessionSupportNotification. Two further fields carry the
 * @UserExclude marker from the JSON protocol package and travel with the object for internal use.
 * Every field is filled through setters after the no-argument constructor, and all stay null until
 * set.
 */
package com.bralevo.ums.common.types.wallet.notification;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.IWindowSessionSupportNotification;
import com.bralevo.ums.common.types.DynamicBalanceInfo;
import com.bralevo.ums.common.types.wallet.pojo.GoldenChipsBalance;

import java.util.List;

public class NotifyBalanceChangeInfo implements IInfo, IWindowSessionSupportNotification {

    /**
     * Fixed version identifier; if instances go through Java serialization, changing it breaks
     * reading earlier serialized forms.
     */
    private static final long serialVersionUID = 5862940739058430611L;
    private String timestamp;
    private List<DynamicBalanceInfo> balances;
    private List<GoldenChipsBalance> goldenChipsBalances;
    /**
     * ID of the window session.
     */
    private String windowSessionId;
    /**
     * ID of Galaxy message; excluded from user output.
     */
    @UserExclude
    private Long galaxyMessageId;
    /**
     * Reply-to address; excluded from user output.
     */
    @UserExclude
    private byte[] replyToAddress;

    public NotifyBalanceChangeInfo() {
    }

    /**
     * @return balances collection
     */
    public List<DynamicBalanceInfo> getBalances() {
        return this.balances;
    }

    public Long getGalaxyMessageId() {
        return this.galaxyMessageId;
    }

    /**
     * @return Gets the value of the goldenChipsBalances property.
     */
    public List<GoldenChipsBalance> getGoldenChipsBalances() {
        return this.goldenChipsBalances;
    }

    public byte[] getReplyToAddress() {
        return this.replyToAddress;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getWindowSessionId() {
        return windowSessionId;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getBalances. setGoldenChipsBalances behaves the same way.
     */
    public void setBalances(final List<DynamicBalanceInfo> balances) {
        this.balances = balances;
    }

    public void setGalaxyMessageId(final Long galaxyMessageId) {
        this.galaxyMessageId = galaxyMessageId;
    }

    /**
     * @param goldenChipsBalances Sets the value of the goldenChipsBalances property.
     */
    public void setGoldenChipsBalances(final List<GoldenChipsBalance> goldenChipsBalances) {
        this.goldenChipsBalances = goldenChipsBalances;
    }

    /**
     * Keeps the array reference as passed, so a caller that later writes into the same array also
     * changes the address held here.
     */
    public void setReplyToAddress(final byte[] replyToAddress) {
        this.replyToAddress = replyToAddress;
    }

    public void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWindowSessionId(final String windowSessionId) {
        this.windowSessionId = windowSessionId;
    }

    @Override
    public String toString() {
        // Because replyToAddress is a byte array, concatenation prints its type and identity hash
        // rather than its bytes. The golden chips list comes last in the output, although it is
        // declared before windowSessionId.
        return "NotifyBalanceChangeInfo [timestamp=" + timestamp + ", balances=" + balances
                + ", windowSessionId=" + windowSessionId + ", galaxyMessageId=" + galaxyMessageId
                + ", replyToAddress=" + replyToAddress + ", goldenChipsBalances="
                + goldenChipsBalances + "]";
    }
}
