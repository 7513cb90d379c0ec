/*
 * A lifecycle ViewModel with a single private MutableLiveData<Int> and no public members.
 */
package hbs.com.jandiview.ui.jandi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class JandiViewModel : ViewModel() {
    private val total = MutableLiveData<Int>()
}
