/*
 * Shows the payment methods from the shared CheckoutViewModel. On each emission, the methods are
 * split into two groups. Methods that have a button session get a button added to the buttons
 * container. All other methods become rows that go to the adapter. Clicks from either kind go back
 * to the view model.
 */
package app.payment.form

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.tokenization.CheckoutViewModel
import app.tokenization.buttonSessionFor
import checkout.sdk.core.di.KoinHolder
import checkout.sdk.core.payment.async.OffSessionMethod
import com.macuisine.cem.members.app.R
import io.primer.android.PrimerTheme
import io.primer.android.model.dto.PaymentMethodType

/**
 * The sheet's list of payment methods: P24 and Trustly each get their own button, every other
 * method a row with its icon and title.
 */
class PaymentMethodsFragment : Fragment(R.layout.fragment_payment_methods) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity created the view model first; this finds that instance in its store.
        val viewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        // The image loader and theme come from the SDK's own Koin instance, not from the view
        // model.
        val koin = KoinHolder.koin.koin
        // Row clicks go straight to the view model's onMethodClicked.
        val adapter = PaymentMethodsAdapter(koin.get<ImageLoader>(), koin.get<PrimerTheme>(), viewModel::onMethodClicked)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.payment_methods_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        val buttons = ViewCompat.requireViewById<ViewGroup>(view, R.id.payment_methods_buttons)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not receive emissions twice.
        viewModel.paymentMethods.observe(viewLifecycleOwner) { methods ->
            val items = ArrayList<PaymentMethodItem>()
            // The buttons are cleared on every emission; without this, each update would add
            // duplicate buttons.
            buttons.removeAllViews()
            // A null list is treated as empty, which clears both the buttons and the rows.
            for (remote in methods.orEmpty()) {
                val session = buttonSessionFor(remote, viewModel.config)
                // A method with no button session is shown as a row, titled from its type, with an
                // empty icon URL when it has none.
                if (session == null) {
                    items.add(PaymentMethodItem(titleOf(remote.type), remote.iconUrl.orEmpty(), remote))
                    continue
                }
                val button = session.inflateButton(buttons)
                // A button click selects its own session, wrapped as an off-session method.
                button.setOnClickListener { viewModel.select(session, OffSessionMethod(session)) }
                buttons.addView(button)
            }
            // Rows are submitted after the loop, so the list is only updated once per emission.
            adapter.submit(items)
        }
    }

    /** PAYMENT_CARD reads "Payment Card". */
    private fun titleOf(type: PaymentMethodType): String =
        type.name.lowercase().split('_').joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
}
