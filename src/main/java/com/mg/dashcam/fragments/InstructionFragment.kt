/*
 * Builds the support text with clickable spans that open a dialer or an email app. It also wires
 * two buttons that navigate to the PDF screen with an "install" flag and a title.
 */
package com.mg.dashcam.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mg.dashcam.R
import com.mg.dashcam.databinding.FragmentInstructionBinding
import com.mg.dashcam.utils.gone

class InstructionFragment : Fragment() {
    private  lateinit var binding: FragmentInstructionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstructionBinding.inflate(layoutInflater)
        val phoneNumber1 = "+10000000000"
        val phoneNumber2 = ""
        val emailAddress = "support@vendor.example"

        val contactDetails = binding.contactDetails

        // Each span's range is computed right after its append as builder length minus value
        // length. This way only the number or address is clickable, not its label.
        val builder = SpannableStringBuilder()
        builder.append("Phone 1: $phoneNumber1")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialPhoneNumber(phoneNumber1)
            }
        }, builder.length - phoneNumber1.length, builder.length, 0)
        builder.append("\n")
        // The second number is empty here, so no second phone line or span is added.
        if (phoneNumber2.isNotEmpty()) {
            builder.append("Phone 2: $phoneNumber2")
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        dialPhoneNumber(phoneNumber2)
                    }
                },
                builder.length - phoneNumber2.length,
                builder.length,
                0
            )
            builder.append("\n")
        }
        builder.append("Email: $emailAddress")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendEmail(emailAddress)
            }
        }, builder.length - emailAddress.length, builder.length, 0)

        contactDetails.text = builder
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers.
        // Without it, the spans do not react.
        contactDetails.movementMethod = LinkMovementMethod.getInstance()
        binding.faq.setOnClickListener {
            val bundle = Bundle()
            // PdfView checks this argument's string form against "true" to pick the installation
            // guide. "false" leads to the FAQ document.
            bundle.putString("install","false")
            bundle.putString("title","Faq")
            findNavController().navigate(R.id.action_instructionFragment_to_pdfView2,bundle)
        }
        binding.xInstallationGuide.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("install","true")
            bundle.putString("title","Installation guide")
            findNavController().navigate(R.id.action_instructionFragment_to_pdfView2,bundle)
        }
        // The FAQ button is hidden right after its listener is set, so it cannot be tapped on this
        // screen.
        binding.faq.gone()
        return binding.root
    }
    private fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        // runCatching drops any exception from startActivity, such as when no app handles the
        // intent, so the tap does nothing instead of crashing.
        runCatching { startActivity(intent) }
            }

    private fun sendEmail(emailAddress: String) {
        // ACTION_SENDTO with a mailto URI limits the choice of handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$emailAddress")
        runCatching { startActivity(intent) }
    }

}
