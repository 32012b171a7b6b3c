/*
 * Base ViewModel that lets subclasses observe LiveData with observeForever and detaches those
 * observers when the ViewModel is cleared. Each observer is recorded against its LiveData in a
 * map. onCleared removes every recorded observer, empties the map, then calls onDataCleared so
 * subclasses can release their own state.
 */
package com.ixtabex.architecture.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.HashMap

abstract class IxtabexViewModel : ViewModel() {

    private val observers = HashMap<LiveData<*>, Observer<*>>()

    // Keeps the LiveData active without reacting to its values
    protected fun <T> LiveData<T>.observe() {
        observe(Observer<T> { })
    }

    protected fun <T> LiveData<T>.observe(observer: Observer<T>) {
        observeForever(observer)
        observers += this to observer
    }

    override fun onCleared() {
        super.onCleared()
        observers.forEach { (data, observer) ->
            @Suppress("UNCHECKED_CAST")
            val tData = data as LiveData<Any>

            @Suppress("UNCHECKED_CAST")
            val tObserver = observer as Observer<Any>
            tData.removeObserver(tObserver)
        }
        observers.clear()
        onDataCleared()
    }

    abstract fun onDataCleared()
}
