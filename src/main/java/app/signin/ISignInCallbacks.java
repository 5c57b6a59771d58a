/*
 * Binder callback interface with a single method that receives a zak result.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public abstract interface ISignInCallbacks extends IInterface
{
  public abstract void deliverResult(zak result);
}
