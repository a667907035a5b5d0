/*
 * Base for coroutine view models: every launch runs on the main dispatcher under one
 * SupervisorJob, and uncaught exceptions go to handleError.
 */
package cn.com.brirovan.vmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    private val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        handleError(exception)
    }
    private val job: CompletableJob = SupervisorJob()
    override fun onCleared() {
        // Cancels that job when the ViewModel is cleared, stopping any coroutine still running.
        cancel()
        super.onCleared()
    }

    override val coroutineContext: CoroutineContext
        get() = job+ Dispatchers.Main + errorHandler
}
