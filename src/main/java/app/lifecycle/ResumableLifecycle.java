package app.lifecycle;

import Ib.e_2;

public interface ResumableLifecycle extends e_2 {

}
