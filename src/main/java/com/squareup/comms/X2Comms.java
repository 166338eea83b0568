package com.squareup.comms;

import com.squareup.util.Throwables;
import com.squareup.wire.Message;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

/**
 * Static utility methods for creating remote implementations of {@link Bran} or {@link Hodor}
 * and dispatching messages to the instance of the appropriate interface that handles them.
 */
public final class X2Comms {
  private X2Comms() {
  }

  /** Create a {@link Bran} proxy that sends all messages through the given {@code poster} */
  public static Bran createRemoteBran(MessagePoster poster) {
    return createRemote(Bran.class, poster);
  }

  /** Create a {@link Hodor} proxy that sends all messages through the given {@code poster} */
  public static Hodor createRemoteHodor(MessagePoster poster) {
    return createRemote(Hodor.class, poster);
  }

  /**
   * Invokes the Bran handler method for {@code message} on {@code service}.
   *
   * @return {@code true} if handled, {@code false} if not supported
   */
  public static boolean dispatchMessage(Bran service, Message message) {
    return doDispatch(Bran.class, service, message);
  }

  /**
   * Invokes the Hodor handler method for {@code message} on {@code service}.
   *
   * @return {@code true} if handled, {@code false} if not supported
   */
  public static boolean dispatchMessage(Hodor service, Message message) {
    return doDispatch(Hodor.class, service, message);
  }

  @SuppressWarnings("unchecked")
  static <T> T createRemote(final Class<T> clazz, final MessagePoster poster) {
    // Every method must take exactly one Message subtype, unique within the interface. This lets
    // calls and dispatch map one-to-one by message type.
    Set<Class<? extends Message>> messages = new HashSet<>();
    // Only methods declared on the interface itself are checked, while doDispatch searches all
    // public methods, including inherited ones.
    for (Method method : clazz.getDeclaredMethods()) {
      Class<?>[] params = method.getParameterTypes();
      if (params.length == 0) {
        throw new IllegalArgumentException("Method has no params: " + method);
      } else if (params.length > 1) {
        throw new IllegalArgumentException("Method has too many params: " + method);
      } else if (!Message.class.isAssignableFrom(params[0])) {
        throw new IllegalArgumentException("Method param is not a Message: " + method);
      } else if (messages.contains(params[0])) {
        throw new IllegalArgumentException(
            "Method param type is not unique in interface: " + params[0]);
      }
      messages.add((Class<? extends Message>) params[0]);
    }

    return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz },
        new InvocationHandler() {
          @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Interface calls are posted and return null, since nothing comes back from the remote
            // side.
            if (method.getDeclaringClass() == clazz
                && args != null
                && args.length == 1
                && args[0] instanceof Message) {
              poster.post((Message) args[0]);
              return null;
            } else if (method.getDeclaringClass() == Object.class) {
              if ("equals".equals(method.getName())) {
                // Object methods are answered by identity, so a proxy equals only itself.
                return proxy == args[0];
              } else if ("hashCode".equals(method.getName())) {
                return System.identityHashCode(proxy);
              } else if ("toString".equals(method.getName())) {
                return "ProxyOf(" + clazz.getName() + ")@"
                    + Integer.toHexString(System.identityHashCode(proxy));
              }
            }
            // Any other method, such as one not declared on clazz, throws.
            throw new IllegalStateException("Unexpected method: " + method);
          }
        }));
  }

  static <T> boolean doDispatch(Class<T> apiType, T service, Message message) {
    Method match = null;
    for (Method candidate : apiType.getMethods()) {
      Class<?>[] params = candidate.getParameterTypes();
      // Matching uses the exact message class, so a subclass of a handler's parameter type does
      // not match.
      if (params.length == 1 && params[0].equals(message.getClass())) {
        if (match != null) {
          throw new IllegalArgumentException(
              String.format("%s has two methods matching message: %s", apiType, message));
        }
        match = candidate;
      }
    }

    // A missing handler throws. False is returned only when the handler throws
    // UnsupportedMessageException.
    if (match == null) {
      throw new IllegalArgumentException("Method not found for message: " +  message);
    }
    try {
      match.invoke(service, message);
      return true;
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Failed to invoke handler for message: " + message, e);
    } catch (InvocationTargetException e) {
      if (e.getTargetException() instanceof UnsupportedMessageException) {
        return false;
      }
      // Other handler exceptions are rethrown unwrapped, not as InvocationTargetException.
      throw Throwables.propagate(e.getTargetException());
    }
  }
}
