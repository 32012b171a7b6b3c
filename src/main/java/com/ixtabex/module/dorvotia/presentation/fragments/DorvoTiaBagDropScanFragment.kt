package com.ixtabex.module.dorvotia.presentation.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.ixtabex.databinding.DorvoTiaBagDropScanBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads the bag tag bar code with the camera and, once it matches a tag issued on this phone,
 * goes on to drop the bag on the belt.
 */
@AndroidEntryPoint
class DorvoTiaBagDropScanFragment : Hilt_DorvoTiaBagDropScanFragment() {

    private val viewModel: DorvoTiaBagDropScanViewModel by viewModels()

    private var _binding: DorvoTiaBagDropScanBinding? = null
    private val binding get() = _binding!!

    private var analysisExecutor: ExecutorService? = null

    /**
     * The last code sent for validation, so a tag held in front of the camera is checked once.
     */
    private var lastScannedCode: String? = null

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // Without the camera nothing can be scanned, so the flow ends.
            if (granted) startCamera() else activity?.finish()
        }

    override fun getScreenName() = R.string.DORVOTIA_Bag_Drop_Scan

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DorvoTiaBagDropScanBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor?.shutdown()
        analysisExecutor = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? DorvoTiaActivity)?.updateScreenTitle(R.string.dorvotia_bag_drop_scan_screen_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.scanState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DorvoTiaBagDropScanViewModel.BarcodeScanState.ValidTag -> {
                    findNavController().navigate(
                        DorvoTiaBagDropScanFragmentDirections.actionDorvotiaBagDropScanToDorvotiaBagDropFinish(
                            viewModel.args.beltId, state.serialNumber
                        )
                    )
                }
                DorvoTiaBagDropScanViewModel.BarcodeScanState.InvalidTag -> {
                    binding.dorvotiaBagDropScanTitleStep.setText(R.string.dorvotia_bag_drop_scan_title_invalid_tag)
                    // A different code may be tried next.
                    lastScannedCode = null
                }
                DorvoTiaBagDropScanViewModel.BarcodeScanState.Idle -> Unit
            }
        }
        viewModel.dorvoTiaErrorMessage.observe(viewLifecycleOwner) {
            (activity as? DorvoTiaActivity)?.showErrorSnackBar(it)
        }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val context = context ?: return
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val binding = _binding ?: return@addListener
            val cameraProvider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            val executor = Executors.newSingleThreadExecutor().also { analysisExecutor = it }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(executor, ::analyze) }
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Decodes a bar code from the luminance plane of the frame and hands a new code to the view
     * model on the main thread.
     */
    private fun analyze(image: ImageProxy) {
        image.use { frame ->
            val plane = frame.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining()).also { buffer.get(it) }
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false
            )
            val code = try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (notFound: NotFoundException) {
                null
            }
            if (code != null) {
                activity?.runOnUiThread {
                    if (_binding != null && code != lastScannedCode) {
                        lastScannedCode = code
                        viewModel.validateBagTag(code)
                    }
                }
            }
        }
    }
}
