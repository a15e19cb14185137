/*
 * Base RecyclerView adapter that serves rows straight from a database cursor. The constructor and
 * swapCursor register a CursorObserver on the current cursor, and that observer flips
 * hasCursorData and refreshes the list whenever the cursor changes or is invalidated. getItemCount
 * and getItemId read the cursor only while hasCursorData is true. onBindViewHolder moves the
 * cursor to the row and passes it to the subclass's bindViewHolder.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  private Context context;
  private Cursor cursor;
  private DataSetObserver observer;
  private int idColumn; 
  boolean hasCursorData;

  public CursorRecyclerAdapter(Context context, Cursor cursor) {
    this.context = context;
    this.cursor = cursor;
    this.hasCursorData = cursor != null;
    // getColumnIndex gives -1 when there is no _id column, while swapCursor uses
    // getColumnIndexOrThrow and fails instead.
    idColumn = hasCursorData ? this.cursor.getColumnIndex("_id") : -1;
    observer = new CursorObserver(this);
    if (this.cursor != null) this.cursor.registerDataSetObserver(observer);
  }

  @Override
  public int getItemCount() {
    return hasCursorData && cursor != null ? cursor.getCount() : 0;
  }

  @Override
  public long getItemId(int position) {
    // Returns 0 when there is no data or when the position cannot be reached, for example a
    // position equal to getCount().
    return hasCursorData && cursor != null && cursor.moveToPosition(position) ? cursor.getLong(idColumn) : 0;
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    if (!hasCursorData)
      throw new IllegalStateException("this should only be called when the cursor is valid");
    if (!cursor.moveToPosition(position))
      throw new IllegalStateException("couldn't move cursor to position " + position);
    
    bindViewHolder(holder, cursor, position);
  }

  /**
   * Same as {@link #swapCursor(android.database.Cursor)} but also closes and old cursor
   */
  public void changeCursor(Cursor cursor) {
    Cursor old = swapCursor(cursor);
    if (old != null) old.close();
  }

  /**
   * @return the old cursor
   */
  public Cursor swapCursor(Cursor cursor) {
    // Passing the current cursor again changes nothing and returns null, so changeCursor never
    // closes the cursor that is still in use.
    if (cursor == this.cursor) return null;

    Cursor old = this.cursor;
    // The observer is moved off the old cursor so that its later changes no longer reach this
    // adapter.
    if (old != null && observer != null) old.unregisterDataSetObserver(observer);
    this.cursor = cursor;
    
    if (this.cursor != null) {
      if (observer != null) cursor.registerDataSetObserver(observer);
      idColumn = cursor.getColumnIndexOrThrow("_id");
      hasCursorData = true;
      notifyDataSetChanged();
    }
    else {
      idColumn = -1;
      hasCursorData = false;
      notifyDataSetChanged();
    }
    return old;
  }

  /**
   * Binds the holder with the cursor already moved to the given position.
   */
  public abstract void bindViewHolder(VH holder, Cursor cursor, int position);
}
