/*
 * Decodes incoming sign-in callback transactions by code. Only code 8 reaches deliverResult, so
 * subclasses such as SignInCallbacks see only zak results. The other known codes just consume
 * their arguments.
 */
package app.signin;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BaseStub
  implements ISignInCallbacks
{
  public SignInCallbacksStub()
  {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  /**
   * Codes 4 and 6 share one branch, since each carries a single Status.
   */
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
  {
    // values of the other calls are read from the parcel but not used
    switch (code) {
    case 3:
      ParcelHelper.readTypedObject(data, ConnectionResult.CREATOR);
      ParcelHelper.readTypedObject(data, zaa.CREATOR);
      break;
    case 4:
    case 6:
      ParcelHelper.readTypedObject(data, Status.CREATOR);
      break;
    case 7:
      ParcelHelper.readTypedObject(data, Status.CREATOR);
      ParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR);
      break;
    case 8:
      deliverResult(ParcelHelper.readTypedObject(data, zak.CREATOR));
      break;
    case 9:
      ParcelHelper.readTypedObject(data, zag.CREATOR);
      break;
    default:
      return false;
    }
    // This point is reached only for recognised codes, after any deliverResult call returns.
    // Unknown codes return false before it and leave reply untouched.
    reply.writeNoException();
    return true;
  }
}
