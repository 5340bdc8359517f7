package app.lifecycle;

import Ib.e_2;

public interface DestroyableLifecycle extends e_2 {

}
