package app.bank.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bank.data.BankRepository
import app.checkout.session.CheckoutSession
import app.payment.form.BankItem
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The bank selection screen's state: the banks shown, whether they are loading, when a load ended and
 * whether it failed. Loading and filtering run in BankLoadDataCoroutine and FilterChangedCoroutine.
 */
@OptIn(InternalCoroutinesApi::class)
class BankSelectionViewModel(@JvmField val repository: BankRepository) : ViewModel() {

    @JvmField val bankItems = MutableLiveData<List<BankItem>>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val loadCompleted = MutableLiveData<Unit>()
    @JvmField val loadFailed = MutableLiveData<Unit>()

    private var filterJob: Job? = null

    fun loadData(session: CheckoutSession) {
        viewModelScope.launch { BankLoadDataCoroutine(this@BankSelectionViewModel, session).loadData() }
    }

    /**
     * A load ended (loadCompleted): the progress goes, and a load that gave no banks is a failure.
     * Runs on the main thread after the load's bankItems, which were posted before loadCompleted.
     */
    fun onLoadCompleted() {
        loading.value = false
        if (bankItems.value == null) loadFailed.value = Unit
    }

    /** Narrows the loaded banks to the typed text; a newer text replaces a filter still running. */
    fun onFilterChanged(filter: String) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch { FilterChangedCoroutine(this@BankSelectionViewModel, filter).onFilterChanged() }
    }
}
