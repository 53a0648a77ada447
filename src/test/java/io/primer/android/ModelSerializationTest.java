/*
 * Checks that the checkout models survive JSON in both directions through the SDK's shared Json
 * instance. One host configuration string is decoded, checked field by field, re-encoded and
 * decoded again. The same string with one item field removed must fail to decode. A tokenization
 * request must encode with a class-name discriminator and decode back to the same subclass.
 */
package io.primer.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import checkout.sdk.core.model.JsonHolder;
import io.primer.android.data.tokenization.models.TokenizationCheckoutRequest;
import io.primer.android.data.tokenization.models.TokenizationRequest;
import io.primer.android.model.dto.PrimerConfig;

import java.util.Locale;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import org.json.JSONObject;
import org.junit.Test;

/** The models decode what the host and the API send, and encode it back unchanged. */
public class ModelSerializationTest {

    /**
     * Uses the same Json instance as the SDK, so these tests follow its settings rather than a
     * default Json.
     */
    private final Json json = JsonHolder.json;

    /**
     * The host's "config" extra, with nested order items, customer and options, so one decode
     * covers the whole PrimerConfig tree.
     */
    private static final String CONFIG = "{\"clientToken\":\"token\",\"settings\":{"
            + "\"order\":{\"currencyCode\":\"EUR\",\"amount\":990,\"items\":[{\"name\":\"Book\",\"itemId\":\"b-1\","
            + "\"description\":\"A book\",\"amount\":990,\"quantity\":1}]},"
            + "\"customer\":{\"email\":\"ann@example.com\",\"firstName\":\"Ann\"},"
            + "\"options\":{\"showUI\":false,\"locale\":\"de-AT\",\"isStandalonePaymentMethod\":true}}}";

    @Test
    public void primerConfigRoundTrips() throws Exception {
        PrimerConfig config = json.decodeFromString(PrimerConfig.Companion.serializer(), CONFIG);
        assertEquals("EUR", config.settings.order.currencyCode);
        assertEquals(990, config.settings.order.getAmount());
        assertEquals("ann@example.com", config.settings.customer.email);
        // The locale arrives as the tag string "de-AT" but decodes to a Locale; the assertion on
        // the re-encoded JSON checks that it is written back as the same tag.
        assertEquals(Locale.forLanguageTag("de-AT"), config.settings.options.locale);
        assertEquals(false, config.settings.options.showUI);
        assertEquals(true, config.settings.options.isStandalonePaymentMethod);

        String encoded = json.encodeToString(PrimerConfig.Companion.serializer(), config);
        PrimerConfig again = json.decodeFromString(PrimerConfig.Companion.serializer(), encoded);
        // Equality after a second decode shows that encoding loses no field that decoding reads.
        assertEquals(config, again);
        assertEquals("de-AT", new JSONObject(encoded).getJSONObject("settings").getJSONObject("options").getString("locale"));
    }

    @Test
    public void aMissingRequiredFieldFails() {
        // Removes only the item's description, so the MissingFieldException shows that an item
        // description is required.
        String withoutDescription = CONFIG.replace("\"description\":\"A book\",", "");
        assertThrows(MissingFieldException.class,
                () -> json.decodeFromString(PrimerConfig.Companion.serializer(), withoutDescription));
    }

    @Test
    public void tokenizationRequestEncodesWithItsType() throws Exception {
        TokenizationRequest request = new TokenizationCheckoutRequest(JsonElementKt.JsonPrimitive("instrument"));
        String encoded = json.encodeToString(TokenizationRequest.Companion.serializer(), request);
        JSONObject object = new JSONObject(encoded);
        // The "type" key holds the subclass's fully qualified name; decoding picks the subclass
        // back from it.
        assertEquals(TokenizationCheckoutRequest.class.getName(), object.getString("type"));
        assertEquals("instrument", object.getString("paymentInstrument"));
        assertTrue(json.decodeFromString(TokenizationRequest.Companion.serializer(), encoded) instanceof TokenizationCheckoutRequest);
    }
}
