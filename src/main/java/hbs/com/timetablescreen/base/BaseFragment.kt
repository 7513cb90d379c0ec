package hbs.com.timetablescreen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

/**
 * An abstract base fragment class that provides binding functionality for data binding.
 *
 * @param B The type of ViewDataBinding used by the fragment.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    // Binding to access the views in the layout.
    lateinit var binding: B

    val disposables = CompositeDisposable()

    /**
     * Get the layout ID for the fragment.
     *
     * @return The layout ID for the fragment.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Initialize the components of the fragment.
     */
    abstract fun initComponents()

    /**
     * Inflate the layout and bind it to the fragment's view.
     *
     * @param inflater LayoutInflater used to inflate the layout.
     * @param container ViewGroup container for the fragment's view.
     * @param savedInstanceState Bundle containing saved instance state (if any).
     * @return The root view of the fragment's layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize the components of the fragment.
        initComponents()

        // Inflate the layout and bind it to the fragment's view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The fragment itself is the lifecycle owner, not viewLifecycleOwner, so bound LiveData
        // keeps observing until the fragment is destroyed.
        binding.lifecycleOwner = this

        // Return the root view of the inflated layout.
        return binding.root
    }

    /**
     * Dispose the subscriptions when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared, not disposed, so the shared CompositeDisposable still works when the view is
        // created again.
        disposables.clear()
    }
}
