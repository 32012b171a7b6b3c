package com.dalsalio.TrustDefender.RL.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveBootstrap {
    public static int cachedValue = 67;
    public static int baseOne = 1;
    public static int modTwo = 2;
    public static int cachedOther = 0;

    private static void initReflective() {
        try {
            Class<?> reflectiveClass;
            Method reflectiveMethod;
            Object[] args;
            Class<?> nextClass;
            Method nextMethod;

            reflectiveClass = Class.forName(StringResolver.resolveNameA("", '\u00a4', '\u0001'));
            reflectiveMethod = reflectiveClass.getMethod(StringResolver.resolveNameA("", '\u0014', '\u0003'));
            args = new Object[0];

            try {
                reflectiveMethod.invoke(null, args);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getCause();
            } catch (Exception e) {
                throw e;
            }

            int sum = cachedValue + baseOne;

            if (sum * cachedValue % modTwo != cachedOther) {
                nextClass = Class.forName(StringResolver.resolveNameB("", 'D', ';', '\u0002'));
                nextMethod = nextClass.getMethod(StringResolver.resolveNameB("", '3', 'G', '\u0000'));
                Object[] nextArgs = new Object[0];
                Object result;
                try {
                    result = nextMethod.invoke(null, nextArgs);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                cachedValue = (Integer) result;

                nextClass = Class.forName(StringResolver.resolveNameA("", '6', '\u0003'));
                nextMethod = nextClass.getMethod(StringResolver.resolveNameB("", 'Q', 'Y', '\u0000'));
                Object[] nextArgs2 = new Object[0];
                Object result2;
                try {
                    result2 = nextMethod.invoke(null, nextArgs2);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                cachedOther = (Integer) result2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runReflective() {
        try {
            Class<?> firstClass;
            Method firstMethod;
            Class<?> secondClass;
            Method secondMethod;
            Class<?> thirdClass;
            Method thirdMethod;

            firstClass = Class.forName(StringResolver.resolveNameB("", '\u0005', '\u00d5', '\u0002'));
            firstMethod = firstClass.getMethod(StringResolver.resolveNameA("", ';', '\u0000'));
            Object[] emptyArgs = new Object[0];
            Object result;
            try {
                result = firstMethod.invoke(null, emptyArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int firstSum = (Integer) result + baseOne;

            secondClass = Class.forName(StringResolver.resolveNameB("", '~', '\u0095', '\u0002'));
            secondMethod = secondClass.getMethod(StringResolver.resolveNameB("", '5', '@', '\u0001'));
            Object[] secondArgs = new Object[0];
            Object result2;
            try {
                result2 = secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }

            if (firstSum * (Integer) result2 % modTwo != cachedOther) {
                cachedValue = 67;

                secondClass = Class.forName(StringResolver.resolveNameB("", '/', 'N', '\u0002'));
                secondMethod = secondClass.getMethod(StringResolver.resolveNameA("", '\u0004', '\u0001'));
                Object[] secondArgs2 = new Object[0];
                Object result3;
                try {
                    result3 = secondMethod.invoke(null, secondArgs2);
                } catch (InvocationTargetException e3) {
                    throw e3.getCause();
                }
                cachedOther = (Integer) result3;

                int base = cachedValue;
                secondClass = Class.forName(StringResolver.resolveNameB("", '\u001a', ';', '\u0003'));
                secondMethod = secondClass.getMethod(StringResolver.resolveNameA("", '\u0085', '\u0000'));
                Object[] secondArgs3 = new Object[0];
                Object result4;
                try {
                    result4 = secondMethod.invoke(null, secondArgs3);
                } catch (InvocationTargetException e4) {
                    throw e4.getCause();
                }
                int thirdSum = (Integer) result4 + base;

                if (thirdSum * cachedValue % modTwo != cachedOther) {
                    cachedValue = 43;
                    cachedOther = 98;
                }
            }

            thirdClass = Class.forName(StringResolver.resolveNameA("", 'g', '\u0004'));
            thirdMethod = thirdClass.getMethod(StringResolver.resolveNameA("", '\u00c3', '\u0002'));
            Object[] emptyArgs2 = new Object[0];
            Object result5;
            try {
                result5 = thirdMethod.invoke(null, emptyArgs2);
            } catch (InvocationTargetException e5) {
                throw e5.getCause();
            } catch (Exception e) {
                throw e;
            }

            if ((Boolean) result5) {
                thirdClass = Class.forName(StringResolver.resolveNameA("", '\u00e2', '\u0002'));
                thirdMethod = thirdClass.getDeclaredMethod(StringResolver.resolveNameB("", '\u00f7', '{', '\u0002'));
                Object[] thirdArgs = new Object[0];
                try {
                    thirdMethod.invoke(null, thirdArgs);
                } catch (InvocationTargetException e6) {
                    throw e6.getCause();
                } catch (Exception e) {
                    throw e;
                }
            } else {
                thirdClass = Class.forName(StringResolver.resolveNameA("", ')', '\u0000'));
                thirdMethod = thirdClass.getDeclaredMethod(StringResolver.resolveNameB("", '\u001c', '\u0005', '\u0003'));
                Object[] finalArgs = new Object[0];
                try {
                    thirdMethod.invoke(null, finalArgs);
                } catch (InvocationTargetException e7) {
                    throw e7.getCause();
                } catch (Exception e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public static int twentySeven() {
        return 0x1B; // 27
    }
    public static int one() {
        return 1;
    }

    private static void noop() {
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
