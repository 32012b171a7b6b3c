/*
 * Lets the user type a promo code, checks it through PromoCodeViewModel and hands a valid code
 * back to the fragment that opened this screen. newInstance puts any non-empty starting code into
 * the arguments, and onViewCreated fills the field with it. The submit button, the Enter key and
 * the IME Done action all send the current text to validate. The observed result either marks the
 * field with an error or sends the code to the callback and goes back. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.ixtabex.architecture.screen.promocode.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.ixtabex.architecture.screen.promocode.viewmodel.PromoCodeStatus
import com.ixtabex.architecture.screen.promocode.viewmodel.PromoCodeViewModel
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.PromoCodeInputLayoutBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.callback.FragmentResultCallback

/**
 * Sent with the result bundle so the receiving fragment can tell this result from others it
 * handles.
 */
const val PROMO_RESULT_CODE = 32168

class PromoCodeInputFragment: BaseIxtaBexFragment() {

    companion object {
        fun newInstance(code: String?): PromoCodeInputFragment {
            return PromoCodeInputFragment().apply {
                // A null or empty code leaves arguments unset, so onViewCreated finds nothing to
                // prefill.
                if (!code.isNullOrEmpty()) {
                    arguments = Bundle().apply {
                        putString("promo_code", code)
                    }
                }
            }
        }
    }

    /**
     * Assigned only in onCreate, and only when the target fragment implements
     * FragmentResultCallback. processSubmitResult checks isInitialized before using it.
     */
    private lateinit var callback: FragmentResultCallback
    override fun getScreenName(): Int = R.string.BKNG_PromoCode
    private var _binding: PromoCodeInputLayoutBinding? = null
    /**
     * checkNotNull throws if the binding is read before onCreateView or after onDestroyView.
     */
    private val binding: PromoCodeInputLayoutBinding
        get() = checkNotNull(_binding)

    private val viewmodel by ViewModelLazy(PromoCodeViewModel::class, this) { PromoCodeViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached before the prefill, so setting the argument text runs
        // updatePromoInputField and the hint and clear icon match the prefilled code.
        binding.vPromoCodeInput.addTextWatcher(textWatcher)
        arguments?.getString("promo_code")?.let {
            binding.vPromoCodeInput.setText(it)
        }
        initClickListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClickListeners() {
        binding.btnPromoCodeSubmit.setOnClickListener {
            // The raw field text is passed on, so an empty field is validated as the empty string,
            // which the view model accepts.
            viewmodel.validate(binding.vPromoCodeInput.text.toString())
        }
        // Touching the clear icon at the end of the field empties the input
        binding.vPromoCodeInput.setOnTextTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP
                && event.rawX >= (binding.vPromoCodeInput.right - binding.vPromoCodeInput.compoundDrawables[2].bounds.width())
            ) {
                // Clearing fires afterTextChanged, which hides the icon again and restores the
                // entry hint. Returning true consumes the touch.
                binding.vPromoCodeInput.setText(null)
                return@setOnTextTouchListener true
            } else {
                return@setOnTextTouchListener false
            }
        }
        binding.vPromoCodeInput.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                viewmodel.validate(binding.vPromoCodeInput.text.toString())
                true
            } else false
        }
    }

    /**
     * Created lazily on first use in onViewCreated; the same instance is reused for every view.
     */
    private val textWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updatePromoInputField(s?.toString())
            }
        }
    }

    /**
     * Index 2 of compoundDrawables is the end drawable used as the clear icon. Alpha 255 shows it
     * and 0 hides it. For example, "ABC" shows the icon with the promo_code hint, and "" hides it
     * with the promo_code_enter hint.
     */
    private fun updatePromoInputField(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.vPromoCodeInput.hint = getString(R.string.promo_code)
            binding.vPromoCodeInput.compoundDrawables[2].alpha = 255
        } else {
            binding.vPromoCodeInput.hint = getString(R.string.promo_code_enter)
            binding.vPromoCodeInput.compoundDrawables[2].alpha = 0
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, so results stop
        // arriving once the view is destroyed.
        viewmodel.result.observe(viewLifecycleOwner) { result ->
            processSubmitResult(result)
        }
    }

    private fun processSubmitResult(result: PromoCodeStatus) {
        if (result == PromoCodeStatus.INVALID) {
            // An invalid code keeps the screen open and shows the error on the field.
            binding.vPromoCodeInput.error = getString(R.string.promo_code_error)
        } else if (::callback.isInitialized) {
            val bundle = Bundle().apply {
                putString("promo_code", binding.vPromoCodeInput.text.toString())
            }
            callback.onFragmentResult(bundle, PROMO_RESULT_CODE)
            // Leaves the screen only after the code has been delivered.
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (targetFragment is FragmentResultCallback) {
            callback = targetFragment as FragmentResultCallback
        }
    }

    override fun onResume() {
        super.onResume()
        actionBarController.run {
            disableDrawer()
            setTitle(getString(R.string.promo_code_screen_title))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PromoCodeInputLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
