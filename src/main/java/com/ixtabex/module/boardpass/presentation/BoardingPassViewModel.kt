package com.ixtabex.module.boardpass.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.module.boardpass.domain.usecases.DeleteBoardingPassWithBarCodeUseCase
import com.ixtabex.module.boardpass.domain.usecases.GetAvailableBoardingPassesUseCase
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.module.common.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BoardingPassViewModel @Inject constructor(
    private val getAvailableBoardingPassesUseCase: GetAvailableBoardingPassesUseCase,
    private val deleteBoardingPassWithBarCodeUseCase: DeleteBoardingPassWithBarCodeUseCase
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Replays the last list, so a view created again shows the passes without a new load; nothing
     * is emitted before the first load ends, so the empty layout does not flash while loading.
     */
    private val _boardingPasses = MutableSharedFlow<List<BoardingPassView>>(replay = 1)
    val boardingPasses: SharedFlow<List<BoardingPassView>> = _boardingPasses.asSharedFlow()

    init {
        viewModelScope.launch {
            getAvailableBoardingPassesUseCase().collect { resource ->
                when (resource) {
                    Resource.Loading -> _isLoading.value = true
                    is Resource.Success -> {
                        _isLoading.value = false
                        _boardingPasses.emit(resource.data.orEmpty())
                    }

                    is Resource.Error -> {
                        // A pass that cannot be read is not shown; the screen falls back to the
                        // empty layout with its retrieve button.
                        LogUtils2.logThrowable(resource.exception)
                        _isLoading.value = false
                        _boardingPasses.emit(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Removes the pass from storage; the stored list flow then emits the passes left.
     */
    fun deleteBoardingPass(boardingPass: BoardingPassView) {
        viewModelScope.launch {
            deleteBoardingPassWithBarCodeUseCase(boardingPass.barCode)
        }
    }
}
