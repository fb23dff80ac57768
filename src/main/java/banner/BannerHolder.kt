package banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one banner page; adapters bind their page binding on itemView.
 */
class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
