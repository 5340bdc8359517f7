package app.lifecycle;

import Ib.e_2;

public interface ManagedLifecycle extends e_2 {

}
