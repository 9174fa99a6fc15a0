/*
 * Displays one bundled PDF asset, which is chosen in onViewCreated from the "install" argument
 * once the binding has been inflated.
 */
package com.mg.dashcam.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mg.dashcam.databinding.FragmentPdfViewBinding

class PdfView : Fragment() {
   private lateinit var binding: FragmentPdfViewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key turns into the string "null", which is not "true", so the FAQ
        // document is the default.
        if(arguments?.get("install").toString() == "true"){
        binding.pdfView.fromAsset("motocam.pdf").load()}
            else{
                binding.pdfView.fromAsset("MOTOCAMFAQ.pdf").load()
        }
    }
}
