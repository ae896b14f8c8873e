/*
 * Shows a dialog where the user ticks test cases, runs them against a game content config picked
 * by the saved environment and brand preferences, streams each result into a list, and can save a
 * text report to a file. The start button runs configuration loading and the tests on an IO
 * coroutine in lifecycleScope, while view updates switch back to the main thread. Stop and
 * onDestroy both cancel that scope's children. Three action buttons take turns being visible:
 * start before a run, stop during it, and save after it ends or is stopped.
 */
package com.bralevo.unified.debug

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.GamesRepositoryTester
import com.bralevo.middle.data.GamesRepositoryTesterImpl
import com.bralevo.middle.data.TestCase
import com.bralevo.unified.R
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.splashscreen.configschooser.getPreferencesString
import dagger.android.support.DaggerDialogFragment
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion

class NativeValidationToolFragment : DaggerDialogFragment(), TestStarter {

    @Inject
    lateinit var middle: MiddleLayer
    internal var loadingView: View? = null
    internal var recyclerView: RecyclerView? = null
    internal var saveButton: View? = null
    private var startButton: View? = null
    private var stopButton: View? = null

    /**
     * Built once at construction with one entry per TestCase value; the checked flags on these
     * entries are shared with TestCasesAdapter and read by validateStartButton and startTests.
     */
    private val testCases = initTests()
    private var gamesRepositoryTester: GamesRepositoryTester? = null

    /**
     * Reads the last selected environment and brand, which are null when detached from an
     * activity, and asks the middle layer for the matching config; the tester is only created
     * inside the callback, so startTests sees null if that callback has not run.
     */
    internal suspend fun initTester() {
        val env = activity?.getPreferencesString("LAST_SELECTED_ENV")
        val brand = activity?.getPreferencesString("LAST_SELECTED_BRAND")
        middle.loadGameContentConfig(brand, env) { gameConfig ->
            gamesRepositoryTester = GamesRepositoryTesterImpl(gameConfig)
        }
    }

    private fun initTests(): List<TestCaseUi> {
        return TestCase.values().map {
            TestCaseUi(it)
        }
    }

    /**
     * Shows the stop button but keeps it disabled, with a spinner instead of the list, until
     * startTests swaps in the results adapter on the main thread.
     */
    private fun prepareAndStartTests() {
        showStop()
        stopButton?.isEnabled = false
        loadingView?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE

        // Each run's work stays a child of the launched coroutine, so the cancelChildren() call
        // on lifecycleScope reaches it through the launched coroutine.
        val dispatcher = Dispatchers.IO

        lifecycleScope.launch {
            try {
                withContext(dispatcher) {
                    initTester()
                    startTests()
                }
            } catch (ex: Throwable) {
                val cancellationErrorMessage = "Cancellation of "
                var exception: Throwable? = ex
                val cancelled = ex is CancellationException

                // Wrap cancellations so the message names the calling class
                if (cancelled) {
                    // Keeps the original exception as the cause, so only the logged message
                    // changes.
                    exception = CancellationException(
                        cancellationErrorMessage + Thread.currentThread().stackTrace[2].className,
                        ex
                    )
                } else {
                    exception = ex
                }

                Log.d(TAG, "exception: ${exception?.message}")

                // requireActivity throws once the fragment is detached, so the toast and view
                // updates run only while it is still added; a cancellation hides the spinner
                // without showing an error toast.
                if (isAdded) {
                    if (!cancelled) Toast.makeText(requireActivity(), "Error during testing", Toast.LENGTH_SHORT).show()
                    loadingView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Writes the tester's report to a file named after the current time in milliseconds, for
     * example 1700000000000.txt, in the app's external files directory.
     */
    private fun saveToFile() {
        loadingView?.visibility = View.VISIBLE
        saveButton?.isEnabled = false
        lifecycleScope.launch(Dispatchers.IO) {
            val exportFile = File(
                requireActivity().getExternalFilesDir(null),
                "${System.currentTimeMillis()}.txt"
            )
            // With no tester yet, an empty file is still written.
            exportFile.writeText(gamesRepositoryTester?.getTextToSave() ?: "")

            // View and Toast calls must happen on the main thread, so the UI is restored after the
            // IO write finishes.
            withContext(Dispatchers.Main) {
                loadingView?.visibility = View.GONE
                saveButton?.isEnabled = true
                Toast.makeText(requireActivity(), "Data saved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.native_validation_tool_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any run or save still in progress when the fragment goes away.
        lifecycleScope.cancelChildren()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = view.findViewById(R.id.loading_view)
        startButton = view.findViewById<View>(R.id.run_tests)
        saveButton = view.findViewById<View>(R.id.save)
        stopButton = view.findViewById<View>(R.id.stop)

        recyclerView = view.findViewById<RecyclerView>(R.id.test_cases_list)
        // Passes this fragment as the TestStarter, so the adapter can call validateStartButton
        // when a check box changes.
        recyclerView?.adapter = TestCasesAdapter(testCases, this)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        startButton?.setOnClickListener { prepareAndStartTests() }
        saveButton?.setOnClickListener { saveToFile() }
        stopButton?.setOnClickListener {
            // Cancels the running tests; cancellation reaches the catch block in
            // prepareAndStartTests, and save is shown so the partial results can be exported.
            lifecycleScope.cancelChildren()
            showSave()
        }

        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }

        showStart()
    }

    override fun validateStartButton() {
        // The start button is enabled only when at least one case is checked; with none checked it
        // stays disabled.
        val hasSelectedTestCases = testCases.find { it.checked } != null
        startButton?.isEnabled = hasSelectedTestCases
    }

    internal suspend fun startTests() {
        // Returns without touching views if the fragment was detached while the config was
        // loading.
        if (!isAdded) return
        // A fresh adapter per run, so results from an earlier run are replaced rather than
        // appended.
        val adapter = TestResultAdapter()

        withContext(Dispatchers.Main) {
            stopButton?.isEnabled = true
            loadingView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            recyclerView?.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(resources.getColor(android.R.color.white)))
            }
            recyclerView?.addItemDecoration(dividerItemDecoration)
        }
        // filter keeps the order of TestCase.values(), so tests are requested in that order
        // whatever order they were ticked in.
        val selectedTests = testCases.filter { it.checked }.map { it.testCase }
        gamesRepositoryTester
            ?.startTests(selectedTests)
            ?.onCompletion {
                withContext(Dispatchers.Main) {
                    showSave()
                }
            }
            ?.collect { res ->
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "test result came $res")
                    adapter.addItem(res)
                    // Scrolls to the newest row; after the first result itemCount is 1, so it
                    // scrolls to position 0.
                    recyclerView?.smoothScrollToPosition(adapter.itemCount - 1)
                }
            }
    }

    private fun showStart() = validateButtonsVisibility(false, false, true)
    internal fun showSave() = validateButtonsVisibility(false, true, false)
    private fun showStop() = validateButtonsVisibility(true, false, false)

    /**
     * Each helper above passes exactly one true, so exactly one of the three buttons is visible at
     * a time.
     */
    private fun validateButtonsVisibility(showStop: Boolean, showSave: Boolean, showStart: Boolean) {
        stopButton?.visibility = if (showStop) View.VISIBLE else View.GONE
        saveButton?.visibility = if (showSave) View.VISIBLE else View.GONE
        startButton?.visibility = if (showStart) View.VISIBLE else View.GONE
    }

    companion object {

        val TAG: String = NativeValidationToolFragment.javaClass.simpleName
        var counter = 0

        /**
         * Shows a new dialog instance, using TAG as its fragment tag.
         */
        fun show(fragmentManager: FragmentManager) {
            NativeValidationToolFragment().show(fragmentManager, TAG)
        }
    }
}
