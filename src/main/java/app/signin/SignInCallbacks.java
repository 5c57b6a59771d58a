/*
 * Concrete callbacks whose deliverResult ignores the result it is given.
 */
package app.signin;

import com.google.android.gms.signin.internal.zak;

public class SignInCallbacks extends SignInCallbacksStub
{
  @Override
  public void deliverResult(zak result)
  {
  }
}
