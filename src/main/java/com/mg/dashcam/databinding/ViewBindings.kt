/*
 * Hand-written bindings that inflate two fragment layouts and keep their views. Each `!!` makes a
 * missing view id fail when the binding is built.
 */
package com.mg.dashcam.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.mg.dashcam.R

class FragmentInstructionBinding(val root: View) {
    val contactDetails: TextView = root.findViewById(R.id.contactDetails)!!
    val faq: Button = root.findViewById(R.id.faq)!!
    val xInstallationGuide: Button = root.findViewById(R.id.xInstallationGuide)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentInstructionBinding(inflater.inflate(R.layout.fragment_instruction, null))
    }
}

class FragmentPdfViewBinding(val root: View) {
    /**
     * The PDF layout's root view must itself be the PDFView; any other root makes this cast throw
     * ClassCastException.
     */
    val pdfView = root as PDFView

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentPdfViewBinding(inflater.inflate(R.layout.fragment_pdf_view, null))
    }
}
