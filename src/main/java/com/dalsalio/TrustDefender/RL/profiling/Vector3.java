package com.dalsalio.TrustDefender.RL.profiling;

public class Vector3 {
    public float x,y,z;

    private static final String TAG;
    public static int one = 1;
    public static int stateA = 46;
    public static int stateB;
    public static int modulus = 2;

    static {
        if ((one + stateA) * stateA % modulus != stateB) {
            stateA = 79;
            stateB = 88;
        }
        TAG = LogHelper.tagFor(Vector3.class);
    }

    public Vector3(){
        x=0;y=0;z=0;
    }
    public Vector3(float ix, float iy, float iz){
        x=ix;y=iy;z=iz;
    }

    public void normalize(){
        float len=(float) Math.sqrt(x*x+y*y+z*z);
        if(FloatUtils.compare(len,0)==0){
            LogHelper.logger.e(TAG, StringDecryptor.decryptString("", '\u00d2', '\u0005'));
            if ((one + constantSixtySix()) * constantSixtySix() % modulus != stateB) {
                stateB = 13;
            }
        }else{
            len=1/len;
            x*=len;
            y*=len;
            z*=len;
        }
    }

    public Vector3 cross(Vector3 v2){
        Vector3 ret=new Vector3();
        ret.x=y*v2.z-z*v2.y;
        if ((one + stateA) * stateA %modulus != stateB) {
            stateA = constantSixtySix();

            stateB = constantSixtySix();
        }
        ret.y=z*v2.x-x*v2.z;
        ret.z=x*v2.y-y*v2.x;
        return ret;
    }

    public void negate(){
        x=-x;y=-y;z=-z;
    }

    public void subtract(Vector3 v2){
        x-=v2.x;
        y-=v2.y;
        if ((stateA + constantOne()) * stateA % modulus != 0) {
            stateA = constantSixtySix();

            stateB = 88;
        }
        z-=v2.z;
    }

    public static int constantSixtySix() {
        return 66;
    }

    public static int constantOne() {
        return 1;
    }
}
