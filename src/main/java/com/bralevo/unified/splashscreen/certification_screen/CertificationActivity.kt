/*
 * Lets the user enter a code, validates it as it is typed, and on a successful check opens the
 * splash screen with the returned config and environment paths. Each edit clears the error and
 * calls validate, the proceed button calls proceed, and two flows collected while the activity is
 * started drive the button state and the check outcome. The view model comes from a custom factory
 * that wraps the injected middle layer's file loader in a certificates manager, so middle must be
 * injected before that factory runs.
 */
package com.bralevo.unified.splashscreen.certification_screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.R
import com.bralevo.unified.splashscreen.SplashScreenActivity
import com.bralevo.unified.splashscreen.certification_screen.certificates.CertificatesManagerImpl
import com.bralevo.unified.splashscreen.configschooser.CertificatesUi
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest

class CertificationActivity : DaggerAppCompatActivity()  {
    @Inject
    lateinit var middle: MiddleLayer

    /**
     * The setter mirrors the flag onto the views: selected state on the input and a visible or
     * INVISIBLE error text. INVISIBLE keeps the error's layout space, so showing it does not shift
     * the screen.
     */
    private var showError = false
        set(value) {
            field = value
            if (value) {
                codeInputField.isSelected = true
                errorMessageTextView.visibility = View.VISIBLE
            } else {
                codeInputField.isSelected = false
                errorMessageTextView.visibility = View.INVISIBLE
            }
        }

    /**
     * These notNull delegates throw if read before onCreate assigns them, so showError must not
     * change before then either.
     */
    private var codeInputField by Delegates.notNull<EditText>()
    private var errorMessageTextView by Delegates.notNull<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.certification_activity)

        val viewModel = ViewModelProviders
            .of(
                this,
                object : ViewModelProvider.NewInstanceFactory() {
                    // Ignores modelClass and always builds CertificationViewModel; the cast to T
                    // is unchecked.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val certManagerImpl = CertificatesManagerImpl(
                            middle.fileLoader
                        )
                        return CertificationViewModel(
                            certManagerImpl,
                            application
                        ) as T
                    }
                }
            )
            .get(CertificationViewModel::class.java)
        val proceedButton = findViewById<Button>(R.id.proceed)

        codeInputField = findViewById(R.id.code_input_field)
        errorMessageTextView = findViewById(R.id.error_msg)

        proceedButton.setOnClickListener {
            viewModel.proceed( codeInputField.text.toString())
        }

        codeInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Any edit hides the last error before the new text is revalidated, so the error
                // only shows for the code that was actually submitted.
                showError = false
                viewModel.validate(codeInputField.text.toString())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        // Enable the proceed button only while the entered code is valid
        lifecycleScope.launchWhenStarted {
            viewModel.codeValidationStateFlow.collectLatest { result ->

                proceedButton.isEnabled = result

            }
        }


        lifecycleScope.launchWhenStarted {
            viewModel.codeCheckSharedFlow.collectLatest { result ->
                when (result) {
                    // An empty result means the code check found nothing, which is shown as the
                    // error state.
                    CertificatesUi.CertificatesUiEmpty -> {
                        showError = true
                    }
                    is CertificatesUi.CertificatesUiData -> {
                        startActivity(SplashScreenActivity.createIntent(
                            this@CertificationActivity,
                            result.confPath,
                            result.envPath
                        ))
                        // Finishing removes this screen from the back stack once the splash screen
                        // has the paths.
                        finish()
                    }
                }
            }
        }
    }

}
