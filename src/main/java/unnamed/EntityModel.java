package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The entity a detail page shows: its endpoint, load state and loaded data. Only the endpoint
 * survives a parcel; a recreated page loads its data again.
 */
public class EntityModel implements Parcelable {
  public static final Creator<EntityModel> CREATOR = new Creator<EntityModel>() {
    @Override
    public EntityModel createFromParcel(Parcel in) {
      return new EntityModel(new BrowseEndpoint(in.readString()));
    }

    @Override
    public EntityModel[] newArray(int size) {
      return new EntityModel[size];
    }
  };

  public final BrowseEndpoint endpoint;
  public EntityState state = EntityState.UNLOADED;
  public Object data;
  public String errorMessage;
  public Throwable error;

  public EntityModel(BrowseEndpoint endpoint) {
    this.endpoint = endpoint;
  }

  public final void setState(EntityState state) {
    this.state = state;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(endpoint.browseId);
  }
}
