package com.pridavio;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU: a GL10 that draws nothing and records, by name, each call it gets. It
 * leaves every buffer it is handed as it was, glReadPixels' too.
 */
public class CGLRecorder implements InvocationHandler
{
	public final ArrayList<String> ia_calls = new ArrayList<String>();

	public final GL10 io_gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
	                                                        new Class<?>[] { GL10.class }, this);

	@Override
	public Object invoke(Object io_proxy, Method io_method, Object[] ia_args)
	{
		ia_calls.add(io_method.getName());
		// glGetError is the one GL10 call that returns an int: no error.
		return io_method.getReturnType() == int.class ? 0 : null;
	}

	public int count(String as_name)
	{
		return Collections.frequency(ia_calls, as_name);
	}
}
