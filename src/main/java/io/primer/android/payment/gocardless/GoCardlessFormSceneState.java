/*
 * Holds the state of one step of a multi-scene form: a Scene tag, plus the title, fields, button,
 * footer, error and action result that are passed on to FormSceneState. Subclasses supply the
 * values, and a bit mask lets them fall back to defaults.
 */
package io.primer.android.payment.gocardless;

import app.payment.core.form.FormError;
import app.payment.core.form.FormFooter;
import app.payment.core.form.FormSceneState;

import io.primer.android.ui.ButtonState;
import io.primer.android.ui.FormTitleState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class GoCardlessFormSceneState extends FormSceneState {

    public enum Scene {
        IBAN,
        CUSTOMER_NAME,
        CUSTOMER_EMAIL,
        ADDRESS,
        SUMMARY,
    }

    /**
     * Set only after the super constructor returns, so FormSceneState never sees it during its own
     * construction.
     */
    public final Scene scene;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public GoCardlessFormSceneState(
            Scene scene,
            FormTitleState formTitleState,
            List formFields,
            ButtonState formButtonState,
            FormFooter formFooter,
            FormError formError,
            Map actionResult,
            int defaultMask
    ) {
        // Example: defaultMask 6 (bits 2 and 4) gives a null title and a new empty field list,
        // while the button, footer, result and error pass through unchanged. Bit 1 is not read
        // here. requireParams runs inside the argument list, so scene and the fields are checked
        // before the super constructor runs.
        super(
                (defaultMask & 2) != 0 ? null : formTitleState,
                requireParams(scene, (defaultMask & 4) != 0 ? new ArrayList<>() : formFields),
                (defaultMask & 8) != 0 ? null : formButtonState,
                (defaultMask & 0x10) != 0 ? null : formFooter,
                (defaultMask & 0x40) != 0 ? null : actionResult,
                (defaultMask & 0x20) != 0 ? null : formError
        );
        this.scene = scene;
    }

    // Checks the scene before the fields and hands the fields on to the super constructor.
    private static List requireParams(Scene scene, List formFields) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(formFields, "fields");
        return formFields;
    }
}
