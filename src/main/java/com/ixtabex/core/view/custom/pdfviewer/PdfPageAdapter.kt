/*
 * Supplies one list item per PDF page, each an ImageView filled by an asynchronous render from
 * PdfManager.
 */
package com.ixtabex.core.view.custom.pdfviewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.mobile.R

class PdfPageAdapter(private val pdfManager: PdfManager) : RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {
    override fun getItemCount(): Int {
        return pdfManager.getPageCount()
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(pdfManager, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageAdapter.PageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdf_page_item, parent, false)

        return PageViewHolder(view)
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(pdfManager: PdfManager, position: Int) {
            val imageView = itemView.findViewById<ImageView>(R.id.pdfPageImageView)

            // The image is cleared so a recycled view does not keep showing its previous page
            // while the new one loads.
            imageView.setImageBitmap(null)
            // The tag records which page this holder now shows; a late bitmap for page 3 that
            // arrives after the holder is rebound to page 10 fails the tag check and is dropped.
            imageView.tag = position

            pdfManager.loadPageAsync(position) { bitmap ->
                if (imageView.tag == position) imageView.setImageBitmap(bitmap)
            }
        }

    }
}
