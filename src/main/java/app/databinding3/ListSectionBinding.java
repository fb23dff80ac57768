/*
 * Abstract data-binding base holding a list section's CardView container and RecyclerView.
 * CardListBinding supplies both views and passes 0 as localFieldCount.
 */
package app.databinding3;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {
    public final CardView cardContainer;

    public final RecyclerView recyclerView;

    public ListSectionBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardView;
        this.recyclerView = recyclerView;
    }
}
