package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends d2.b_2
  implements ISignInCallbacks
{
  public SignInCallbacksStub()
  {
    // The descriptor must match the remote interface name or calls are refused.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  protected final boolean B(int code, Parcel data, Parcel reply, int flags)
  {
    // values of the other calls are read from the parcel but not used
    switch (code) {
    case 3:
      d2.c_2.a(data, ConnectionResult.CREATOR);
      d2.c_2.a(data, zaa.CREATOR);
      break;
    case 4:
    case 6:
      d2.c_2.a(data, Status.CREATOR);
      break;
    case 7:
      d2.c_2.a(data, Status.CREATOR);
      d2.c_2.a(data, GoogleSignInAccount.CREATOR);
      break;
    case 8:
      // Only code 8 is passed on to deliverResult.
      deliverResult((zak)d2.c_2.a(data, zak.CREATOR));
      break;
    case 9:
      d2.c_2.a(data, zag.CREATOR);
      break;
    default:
      return false;
    }
    // Every handled call replies with no exception.
    reply.writeNoException();
    return true;
  }
}
