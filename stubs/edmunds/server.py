#!/usr/bin/env python3
"""Stand-in for the Edmunds vehicle API (api.edmunds.com) used by the RideVIN app.

Answers the app's VIN, style equipment, makes-by-year, model-year, recall, maintenance and
service bulletin requests from data.json beside this file. Every answer is worked out from the
request and that data; the api_key and fmt parameters are accepted and ignored.

Run: python3 server.py PORT   (listens on 127.0.0.1:PORT)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA_PATH = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
with open(DATA_PATH, encoding="utf-8") as f:
    DATA = json.load(f)

# Keys of a style as the API lists it (equipment and VIN-level facts are kept out).
STYLE_KEYS = ("id", "name", "trim", "submodel")
# Facts a VIN answer carries at its top level, taken from the matching style.
VIN_KEYS = ("drivenWheels", "numOfDoors", "price", "categories", "MPG")
# Maintenance repository name -> (holder key in the answer, list key in data.json).
HOLDERS = {
    "recallrepository": ("recallHolder", "recalls"),
    "actionrepository": ("actionHolder", "actions"),
    "servicebulletinrepository": ("serviceBulletinHolder", "bulletins"),
}


class ApiError(Exception):
    def __init__(self, code, status, message):
        Exception.__init__(self, message)
        self.code, self.status, self.message = code, status, message


def not_found(message):
    return ApiError(404, "NOT_FOUND", message)


def bad_request(message):
    return ApiError(400, "BAD_REQUEST", message)


def ref(obj):
    """The short form of a make or model: id, name and niceName."""
    return {"id": obj["id"], "name": obj["name"], "niceName": obj["niceName"]}


def model_years():
    """Every (make, model, model year) in the data."""
    for make in DATA["makes"]:
        for model in make["models"]:
            for model_year in model["years"]:
                yield make, model, model_year


def style_view(style):
    return {k: style[k] for k in STYLE_KEYS if k in style}


def find_style(style_id):
    for make, model, model_year in model_years():
        for style in model_year["styles"]:
            if str(style["id"]) == style_id:
                return make, model, model_year, style
    raise not_found("style %s not found" % style_id)


def find_model_year(model_year_id):
    for _, _, model_year in model_years():
        if str(model_year["id"]) == model_year_id:
            return model_year
    raise not_found("model year %s not found" % model_year_id)


def answer_vin(vin):
    wanted = vin.strip().upper()
    for vehicle in DATA["vehicles"]:
        if vehicle["vin"].upper() == wanted:
            break
    else:
        raise not_found("VIN %s not found" % vin)
    # A VIN that several styles share lists them all; its facts are those of the first.
    found = [find_style(str(i)) for i in vehicle.get("styleIds", [vehicle.get("styleId")])]
    make, model, model_year, style = found[0]
    body = {"make": ref(make), "model": ref(model)}
    body.update((k, style[k]) for k in VIN_KEYS if k in style)
    full = vehicle["vin"]
    body["vin"] = full
    body["squishVin"] = full[:8] + full[9:11]
    body["years"] = [{"id": model_year["id"], "year": model_year["year"],
                      "styles": [style_view(f[3]) for f in found]}]
    return body


def answer_equipment(style_id):
    equipment = find_style(style_id)[3].get("equipment", [])
    return {"equipment": equipment, "equipmentCount": len(equipment)}


def answer_makes(query):
    year_text = (query.get("year") or [""])[0].strip()
    if not year_text.isdigit():
        raise bad_request("parameter year must be a number")
    year = int(year_text)
    makes = []
    for make in DATA["makes"]:
        models = []
        for model in make["models"]:
            years = [{"id": y["id"], "year": y["year"]} for y in model["years"]
                     if y["year"] == year]
            if years:
                models.append(dict(ref(model), years=years))
        if models:
            makes.append(dict(ref(make), models=models))
    return {"makes": makes, "makesCount": len(makes)}


def answer_model_year(make_nice, model_nice, year_text):
    for make, model, model_year in model_years():
        if (make["niceName"].lower() == make_nice.lower()
                and model["niceName"].lower() == model_nice.lower()
                and str(model_year["year"]) == year_text):
            return {"id": model_year["id"], "year": model_year["year"],
                    "styles": [style_view(s) for s in model_year["styles"]]}
    raise not_found("model year %s %s %s not found" % (make_nice, model_nice, year_text))


def answer_maintenance(repository, query):
    holder, data_key = HOLDERS[repository]
    model_year_id = (query.get("modelyearid") or [""])[0].strip()
    if not model_year_id:
        raise bad_request("parameter modelyearid is required")
    model_year = find_model_year(model_year_id)
    records = [dict(r, modelYearId=str(model_year["id"])) for r in model_year.get(data_key, [])]
    return {holder: records}


def route(path, query):
    parts = [unquote(p) for p in path.split("/") if p]
    if parts[:3] == ["api", "vehicle", "v2"]:
        rest = parts[3:]
        if rest == ["makes"]:
            return answer_makes(query)
        if len(rest) == 2 and rest[0] == "vins":
            return answer_vin(rest[1])
        if len(rest) == 3 and rest[0] == "styles" and rest[2] == "equipment":
            return answer_equipment(rest[1])
        if len(rest) == 3:
            return answer_model_year(*rest)
    if (len(parts) == 5 and parts[:3] == ["v1", "api", "maintenance"]
            and parts[3] in HOLDERS and parts[4] == "findbymodelyearid"):
        return answer_maintenance(parts[3], query)
    raise not_found("no such endpoint: %s" % path)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        url = urlsplit(self.path)
        try:
            code, body = 200, route(url.path, parse_qs(url.query))
        except ApiError as err:
            code, body = err.code, {"status": err.status, "message": err.message}
        except Exception as err:  # keep serving; report the fault as JSON
            code, body = 500, {"status": "INTERNAL_ERROR", "message": str(err)}
        payload = json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, *args):
        pass


def main():
    if len(sys.argv) != 2 or not sys.argv[1].isdigit():
        sys.stderr.write("usage: python3 server.py PORT\n")
        return 2
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.daemon_threads = True
    print("listening on %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
    return 0


if __name__ == "__main__":
    sys.exit(main())
