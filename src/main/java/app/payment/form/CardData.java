/*
 * Holds one saved card as an immutable value: title, last four digits, expiry month and year,
 * network and token id. Its equals, hashCode and toString are written out by hand so that two
 * cards with equal fields compare and hash alike.
 */
package app.payment.form;

import java.util.Objects;

public final class CardData implements FormItem {
    public final String title;
    public final int lastFour;
    public final int expiryMonth;
    public final int expiryYear;
    public final String network;
    public final String tokenId;

    public CardData(String title, int lastFour, int expiryMonth, int expiryYear, String network, String tokenId) {
        this.title = title;
        this.lastFour = lastFour;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.network = network;
        this.tokenId = tokenId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardData)) {
            return false;
        }
        CardData other = (CardData) o;
        // Fields are compared in declaration order, and Objects.equals treats two null strings as
        // equal.
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (lastFour != other.lastFour) {
            return false;
        }
        if (expiryMonth != other.expiryMonth) {
            return false;
        }
        if (expiryYear != other.expiryYear) {
            return false;
        }
        if (!Objects.equals(network, other.network)) {
            return false;
        }
        if (!Objects.equals(tokenId, other.tokenId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step, so equal cards always give equal hashes.
        int result = (((title.hashCode() * 31 + lastFour) * 31 + expiryMonth) * 31 + expiryYear) * 31;
        String network = this.network;
        // A null network adds 0 to the hash, which matches equals treating two null networks as
        // equal.
        int withNetwork = (result + (network == null ? 0 : network.hashCode())) * 31;
        return tokenId.hashCode() + withNetwork;
    }

    @Override
    public String toString() {
        return new StringBuilder("CardData(title=").append(title).append(", lastFour=").append(lastFour)
                .append(", expiryMonth=").append(expiryMonth).append(", expiryYear=").append(expiryYear)
                .append(", network=").append((Object) network).append(", tokenId=").append(tokenId)
                .append(')').toString();
    }
}
