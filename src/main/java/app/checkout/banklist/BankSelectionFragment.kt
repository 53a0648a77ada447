package app.checkout.banklist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.selection.BankSelectionViewModel
import app.checkout.sdk.tracking.domain.AnalyticsInteractor
import app.checkout.sdk.ui.BankListAdapter
import app.checkout.session.CheckoutSession
import app.payment.form.BankItem
import app.tokenization.CheckoutViewModel
import checkout.sdk.core.payment.async.OffSessionMethod
import checkout.sdk.core.di.KoinHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.macuisine.cem.members.app.R
import io.primer.android.CheckoutSheetActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The sheet's screen for choosing the issuer bank of a bank-based method (the selected
 * CheckoutSession): it loads the method's banks, narrows them to the typed text, offers a retry when
 * loading fails, and pays with the bank the user picks.
 */
class BankSelectionFragment : Fragment(R.layout.fragment_bank_selection) {

    /** Holds the list's adapter, made anew with each view. */
    @JvmField
    val adapterDelegate: ReadWriteProperty<Any?, BankListAdapter> = Delegates.notNull()
    private var adapter: BankListAdapter by adapterDelegate

    private var binding: BankSelectionBinding? = null
    val baseBinding: BankSelectionBinding
        get() = checkNotNull(binding) { "The bank selection view is not created" }

    /** The checkout's view model, shared with the activity: its selected method is this screen's. */
    val selectionViewModel: CheckoutViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
    }

    val analyticsInteractor: AnalyticsInteractor by lazy { KoinHolder.koin.koin.get() }

    private val viewModel: BankSelectionViewModel by lazy {
        KoinHolder.koin.koin.getViewModel(null, null, { ViewModelOwner.from(this) }, BankSelectionViewModel::class, null)
    }

    private val session: CheckoutSession
        get() = selectionViewModel.selectedPaymentMethod.value as CheckoutSession

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BankSelectionBinding.bind(view)
        this.binding = binding
        adapter = BankListAdapter(KoinHolder.koin.koin.get(), ::onBankChosen)
        binding.itemList.layoutManager = LinearLayoutManager(view.context)
        binding.itemList.adapter = adapter
        binding.itemList.addOnScrollListener(ScrollVisibilityListener(this))
        binding.backButton.setOnClickListener(BackClickListener(this))
        binding.errorLayout.retryButton.setOnClickListener(ActionClickListener(this))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.onFilterChanged(s?.toString().orEmpty())
        })
        val owner = viewLifecycleOwner
        viewModel.bankItems.observe(owner, BankListObserver(this))
        viewModel.loading.observe(owner, LoadingVisibilityObserver(this))
        viewModel.loadCompleted.observe(owner) { viewModel.onLoadCompleted() }
        viewModel.loadFailed.observe(owner, ErrorObserver(this))
        // The keyboard opening over the filter field expands the sheet.
        selectionViewModel.keyboardVisible.observe(owner, SelectionObserver(this))
        if (viewModel.bankItems.value == null) reload()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Loads the selected method's banks (again). */
    fun reload() {
        viewModel.loadData(session)
    }

    /** Sets the state of the bottom sheet holding this screen (BottomSheetBehavior's STATE_ values). */
    fun setSheetState(state: Int) {
        val dialog = (parentFragment as? DialogFragment)?.dialog as? BottomSheetDialog ?: return
        dialog.behavior.state = state
    }

    /** The chosen bank becomes the payment's issuer, and the method is paid off-session. */
    private fun onBankChosen(bank: BankItem) {
        viewModel.loading.value = true
        session.addInfo("sessionInfo", "issuer", bank.id)
        (requireActivity() as CheckoutSheetActivity).handleSheetAction(OffSessionMethod(session))
    }

    companion object {
        /** The properties delegated to [adapterDelegate]. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(BankSelectionFragment::adapter)
    }
}
