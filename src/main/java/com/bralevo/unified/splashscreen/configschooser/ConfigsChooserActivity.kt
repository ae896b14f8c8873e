/*
 * Lets the user pick a brand and an environment from two spinners, then starts
 * SplashScreenActivity with both chosen paths. onCreate builds ConfigsChooserViewModel from the
 * injected middle layer's file loader and loads the last saved choices. It then observes the
 * model: each list becomes name/path maps for a SimpleAdapter, the saved path is preselected, and
 * errors appear as toasts. onClick reads the path back out of each selected map, saves both paths
 * for next time, launches the splash screen and closes the chooser.
 */
package com.bralevo.unified.splashscreen.configschooser

import android.os.Bundle
import android.view.View
import android.widget.SimpleAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.R
import com.bralevo.unified.splashscreen.SplashScreenActivity

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class ConfigsChooserActivity : DaggerAppCompatActivity() {
    companion object {
        const val EXTRA_INITIAL_SPLASH_INTENT = "extra_initial_splash_intent"
        const val CONFIGS_CHOSEN = "CONFIGS_CHOSEN"
        const val CERTIFICATE_CHOSEN = "CERTIFICATE_CHOSEN"
        const val ENV_PATH = "ENV_PATH"
        /**
         * Preference keys; the values stored under them are paths, not display names, because the
         * observers match against paths.
         */
        const val LAST_SELECTED_BRAND = "LAST_SELECTED_BRAND"
        const val LAST_SELECTED_ENV = "LAST_SELECTED_ENV"
        const val LOAD_PHP = "LOAD_PHP"

        /**
         * Map keys for each spinner row; the adapter binds them to views, and onClick reads PATH
         * back from the selected row.
         */
        const val NAME: String = "name"
        const val PATH: String = "path"
    }

    /**
     * Set by Dagger during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var middle: MiddleLayer

    lateinit var brandsSpinner: Spinner
    lateinit var environmentsSpinner: Spinner

    fun onClick(view: View) {
        // The safe casts give null when nothing is selected or the row is not a map, and then the
        // click does nothing.
        val selectedBrand: String? = (brandsSpinner.selectedItem as? Map<*, *>)?.get(PATH) as? String
        val selectedEnvironment = (environmentsSpinner.selectedItem as? Map<*, *>)?.get(PATH) as? String
        if (selectedBrand != null && selectedEnvironment != null) {
            // The chooser opens on this choice next time.
            getPrivatePreferences().edit()
                .putString(LAST_SELECTED_BRAND, selectedBrand)
                .putString(LAST_SELECTED_ENV, selectedEnvironment)
                .apply()
            startActivity(SplashScreenActivity.createIntent(this, selectedBrand, selectedEnvironment))
            // Finishing removes the chooser from the back stack, so Back from the splash screen
            // does not return here.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects middle here, so this call must come before the factory
        // below reads middle.fileLoader.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.config_chooser_activity)
        // A custom factory is needed because the view model takes constructor arguments;
        // ViewModelProviders keeps the same instance across configuration changes.
        val model: ConfigsChooserViewModel = ViewModelProviders.of(this, object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = ConfigsChooserViewModel(middle.fileLoader, application = this@ConfigsChooserActivity.application) as T
        }).get(ConfigsChooserViewModel::class.java)

        brandsSpinner = findViewById(R.id.brands)
        environmentsSpinner = findViewById(R.id.environments)
        brandsSpinner.prompt = "Brand"
        environmentsSpinner.prompt = "Environment"

        // Read once, before the observers are registered, so every later list update preselects
        // against the same saved values.
        val lastSelectedEnvironment: String? = getPreferencesString(LAST_SELECTED_ENV)
        val lastSelectedBrand = getPreferencesString(LAST_SELECTED_BRAND)
        // Row keys paired by position with the view ids in config_chooser_view_item: NAME to
        // config_name, PATH to config_path.
        val from = arrayOf(NAME, PATH)
        val to = intArrayOf(R.id.config_name, R.id.config_path)


        model.brandsLiveData.observe(this, Observer {
            val data: MutableList<MutableMap<String, String>> = mutableListOf()
            for (brandsUiData in it) {
                val name = brandsUiData.name
                val path = brandsUiData.path
                val datum: MutableMap<String, String> = mutableMapOf()
                datum[NAME] = name
                datum[PATH] = path
                data.add(datum)
            }
            val adapter = SimpleAdapter(this, data, R.layout.config_chooser_view_item, from, to)
            brandsSpinner.adapter = adapter

            val index = it.map { configPathsUiData -> configPathsUiData.path }
                    .indexOf(lastSelectedBrand)
            // indexOf gives -1 when the saved path is missing. Index 0 is the spinner's default
            // selection already, so only higher indices are set; a saved path at index 2 selects
            // the third row.
            if (index > 0) brandsSpinner.setSelection(index)
        })

        model.environmentsLiveData.observe(this, Observer {
            val data: MutableList<MutableMap<String, String>> = mutableListOf()
            for (configPathsUiData in it) {
                val name = configPathsUiData.name
                val path = configPathsUiData.path
                val datum: MutableMap<String, String> = mutableMapOf()
                datum[NAME] = name
                datum[PATH] = path
                data.add(datum)
            }
            val adapter = SimpleAdapter(this, data, R.layout.config_chooser_view_item, from, to)
            environmentsSpinner.adapter = adapter

            val index = it.map { configPathsUiData -> configPathsUiData.path }
                    .indexOf(lastSelectedEnvironment)
            // Same rule as for brands: -1 or 0 leaves the default first row selected.
            if (index > 0) environmentsSpinner.setSelection(index)
        })

        model.errorLiveData.observe(this, Observer {
            // The emitted value is the message text shown in the toast.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }
}
